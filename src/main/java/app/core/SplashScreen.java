/*
 * Builds a title screen with a background, two random pooled items placed above and below the
 * logo, and a credits panel, then fades the stage root in from black. render acts and draws the
 * stage, then calls showStartButton, which shows the button on the first frame only. The first
 * release of that button fades the labels and the stage out, hides the decorations and switches to
 * MainMenuScreen.
 */
package app.core;

import app.assets.GameAssets;
import app.entities.Background;
import app.entities.TitleImage;
import app.entities.WalkingActor;
import app.screen.CreditsPanel;
import app.ui.StartButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Credits screen; the first start-button release fades to MainMenuScreen.
 */
public class SplashScreen implements Screen {
    /**
     * Assigned on each construction and passed to CreditsPanel.
     */
    public static TitleImage logo;
    private StartButton startButton;
    /**
     * Lets showStartButton call appear only once, on the first render.
     */
    private boolean startButtonPending = true;
    //紹介が保留中かどうか

    private GameApp game;
    private Background background;
    private WalkingActor topBlock;
    private WalkingActor bottomBlock;
    private CreditsPanel creditsPanel;

    public SplashScreen(GameApp g) {
        this.game = g;
        Gdx.input.setInputProcessor(g.stage);

        background = new Background(g);
        GameAssets.initSpecialItems();

        // The top item comes from indices 0 to 3 and the bottom item from 4 to 7, so the two are
        // always different pool entries.
        topBlock = GameAssets.getSpecialItem(MathUtils.random(0, 3));
        topBlock.setX(GameAssets.screenWidth / 2f - topBlock.getWidth() / 2f);
        topBlock.setY(GameAssets.screenHeight - topBlock.getHeight());
        topBlock.rising = true;

        logo = new TitleImage(g);
        // The logo sits directly below the top item's bounds.
        logo.setY(topBlock.getBounds().getY() - logo.getHeight());

        bottomBlock = GameAssets.getSpecialItem(MathUtils.random(4, 7));
        // Subtracting the full width puts the item's right edge on the screen center.
        bottomBlock.setX(GameAssets.screenWidth / 2f - bottomBlock.getWidth());
        // For example, a screen height of 700 gives Y 50.
        bottomBlock.setY(GameAssets.screenHeight / 14f);
        bottomBlock.rising = true;

        this.addStartButton();
        this.creditsPanel = new CreditsPanel(g, logo);
        this.creditsPanel.fadeInLabels();
        // The root starts fully transparent and fades in over 0.5 s.
        this.game.stage.getRoot().setColor(0, 0, 0, 0);
        this.game.stage.getRoot().addAction(Actions.fadeIn(0.5f));

    }

    private void addStartButton() {
        startButton = new StartButton(game.stage);
        startButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The shared menuRequested flag makes later releases do nothing, and nothing on
                // this screen sets it back.
                if (!game.menuRequested) {
                    game.menuRequested = true;
                    game.creditsRequested = false;

                    startButton.disappear();

                    creditsPanel.fadeOutLabels();
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.fadeIn(0.5f)));
                    // Fires after 0.9 s, once the fade-out ends, to hide the decorations, set the
                    // waiting flags and switch screens.
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            topBlock.setVisible(false);
                            bottomBlock.setVisible(false);
                            background.setVisible(false);
                            game.inGame = false;
                            game.waitingForTouch = true;
                            game.setScreen(new MainMenuScreen(game));
                        }
                    })));
                    game.stage.getRoot().addAction(Actions.fadeIn(0.5f));
                }
            }
        });
    }


    private void drawStage() {
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {
    }

    public void showStartButton() {
        if (startButtonPending) {
            startButton.appear();
            startButtonPending = false;
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.camera.update();
        game.stage.getBatch().setProjectionMatrix(game.camera.combined);
        drawStage();
        // Runs after drawing, so the button starts to appear on the first frame.
        this.showStartButton();
    }

    @Override
    public void resize(int width, int height) {
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
    }
}
