/*
 * Runs repeated play rounds on the stage shared through GameApp. Each render calls updateFrame,
 * which reads tilt or arrow keys in handleInput, steps the phase flags held on game, spawns rising
 * obstacles, bonus items and power-ups from the static GameAssets pools, and checks collisions,
 * before the stage acts and draws. A hit sets playerHit, after which checkRoundState plays the
 * game-over label and onRoundEnd shows the result board, the buttons and the high score. Retry
 * fades the stage and calls resetRound to start a new round on this same screen, while menu
 * switches to MainMenuScreen.
 */
package app.core;

import app.assets.GameAssets;
import app.assets.HighScores;
import app.entities.AnimatedActor;
import app.entities.BaseAnimatedActor;
import app.entities.Background;
import app.entities.Bird;
import app.entities.FadeImage;
import app.entities.FadingLabel;
import app.entities.ScrollingBackground;
import app.entities.SlowScrollingBackground;
import app.entities.WalkingActor;
import app.screen.GameOverLabel;
import app.screen.NewRecordLabel;
import app.screen.ReadyLabel;
import app.screen.ScoreLabel;
import app.screen.TapToStartLabel;
import app.ui.MenuButton;
import app.ui.RetryButton;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

/**
 * One play session. The shared game flags set the phase: waitingForTouch waits for the first
 * touch, gettingReady is the 2.8 s ready countdown, playerHit means a hit happened, and
 * roundEndHandled means the round end has been handled.
 */
public class GameScreen implements Screen {
    /**
     * Holds the most recent popup only, because showPointsPopup builds a new Label on each
     * power-up catch and fadePopupUp reads this field.
     */
    private Label pointsPopup;
    /**
     * Shows the running score at the top during play, and centerStatusLabel moves it onto the
     * result board at round end.
     */
    private Label statusLabel;
    /**
     * Both buttons stay null until the first round end, when onRoundEnd calls createButtons once.
     */
    private RetryButton retryButton;
    private MenuButton menuButton;
    private GameOverLabel gameOverLabel;
    /**
     * Serves two purposes: it times the ready countdown in handleInput and the obstacle spawn
     * interval in spawnBlocks, and both uses reset it to 0.
     */
    private float spawnTimer = 0;
    //我々が特別アイテムをスポーンしてから何秒経ったか

    private float itemSpawnTimer = 0f;
    //我々がボーナスアイテムをスポーンしてから何秒経ったか

    private float bonusSpawnTimer = 0f;
    //我々がパワーアップをスポーンしてから何秒経ったか

    private float elapsedTime = 0f;

    /**
     * Retry sets this to false and menu sets it to true; resetRound blacks out the root and fades
     * it in only while it is true, so the first round fades in.
     */
    private boolean fadeOnReset = true;
    //リセット時にフェードインするかどうか

    private boolean buttonPressed = false;
    //ボタンの現在の状態としてこのブール値を使用する

    private boolean sessionEnded = false;

    /**
     * Bonus items add 1 and power-ups add their getPoints value; resetRound sets it back to 0.
     */
    private int score = 0;
    //ユーザーが集めたポイントの数

    private boolean newHighScore = false;
    //ユーザーが新記録を樹立したかどうか

    private boolean pendingRestart = false;

    /**
     * Alternates with each round: resetRound calls store.begin and finish2 and then clears it, and
     * onRoundEnd calls isComplete or isActive and sets it again.
     */
    private boolean needsSetup = true;
    //リセット後、ストアをセットアップするかどうかを確認します。


    private int roundCounter = 0;
    //ゲームのラウンドをカウントします

    private float difficulty = 1.0f;


    private boolean wasHidden = false;

    /**
     * Owns the stage, the camera, the store and the phase flags that this screen and the other
     * screens read and write.
     */
    private GameApp game;
    private Background background;
    private SlowScrollingBackground slowClouds;
    private ScrollingBackground fastClouds;
    private Bird player;
    /**
     * Its visibility is flipped by toggleResultBoard, once in resetRound and once in onRoundEnd.
     */
    private FadeImage resultBoard;
    private FadingLabel tiltHint;
    private TapToStartLabel tapToStartLabel;
    private ReadyLabel readyLabel;
    private NewRecordLabel newRecordLabel;
    private ScoreLabel scoreLabel;

    /**
     * Clears the stage before building the actors, so nothing from the previous screen is drawn.
     */
    public GameScreen(GameApp g) {
        this.game = g;
        this.game.stage.clear();

        if (Gdx.app.getType() == ApplicationType.Android) {
            HighScores.getInstance().refresh(game);
        }

        // The stage must receive input so that the button ClickListeners get touches.
        Gdx.input.setInputProcessor(this.game.stage);

        background = new Background(g);
        slowClouds = new SlowScrollingBackground(g);
        fastClouds = new ScrollingBackground(g);
        player = new Bird(g);

        // The pools must be filled before resetRound, whose updateSprites loops over them.
        GameAssets.initBonusItems();
        GameAssets.initPowerUps();
        GameAssets.initSpecialItems();

        // resultBoard is built before the labels below because their positions come from its Y and
        // height.
        resultBoard = new FadeImage(g);

        createStatusLabel();

        tiltHint = new FadingLabel(g);

        tapToStartLabel = new TapToStartLabel(g);

        readyLabel = new ReadyLabel(g);

        newRecordLabel = new NewRecordLabel(g);
        // The record label sits two label heights above the result board's base.
        newRecordLabel.setLabelPosition(GameAssets.screenWidth / 2f - newRecordLabel.getLabelWidth() / 2f, resultBoard.getY() + (newRecordLabel.getLabelHeight() * 2));

        // Places the score label at the top inside the board: board Y plus board height minus
        // label height.
        scoreLabel = new ScoreLabel(g);
        scoreLabel.setLabelPosition(GameAssets.screenWidth / 2f - scoreLabel.getLabelWidth() / 2f, resultBoard.getY() + resultBoard.getHeight() - scoreLabel.getLabelHeight());


        this.game.inGame = true;

        // Runs last because it uses the status label, the board, the hints and the player built
        // above.
        resetRound();
    }

    /**
     * Does nothing once playerHit is set, so the player stops steering and the phase stays frozen
     * until a reset.
     */
    private void handleInput() {
        if (!game.playerHit) {
            ApplicationType type = Gdx.app.getType();

            if (type == ApplicationType.Android || type == ApplicationType.iOS) {
                player.updateState(Gdx.input.getAccelerometerX());
            } else {
                // Left gives +5 and right gives -5; when both are held, right wins because it
                // assigns rather than adds.
                float x = 0;

                if (Gdx.input.isKeyPressed(Keys.LEFT)) {
                    x += 5f;
                }

                if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
                    x = 5f * -1;
                }
                player.updateState(x);
            }


            // The first touch of a round hides the hints, zeros all three timers, plays the ready
            // intro and moves the flags from waiting to getting ready.
            if (game.waitingForTouch && Gdx.input.isTouched()) {
                this.hideHints();
                spawnTimer = 0;
                itemSpawnTimer = 0;
                bonusSpawnTimer = 0;
                readyLabel.playIntro();
                game.waitingForTouch = false;
                game.gettingReady = true;
            }

            // The countdown adds frame time to spawnTimer; at 60 fps about 168 frames pass before
            // 2.8 s is reached, and zeroing the timers makes the first obstacle wait more than a
            // further 1 s.
            if (game.gettingReady) {
                spawnTimer += Gdx.graphics.getDeltaTime();

                if (spawnTimer >= 2.8f) {
                    spawnTimer = 0;
                    itemSpawnTimer = 0;
                    bonusSpawnTimer = 0;
                    game.gettingReady = false;
                }
            }
        }
    }

    private void resetRound() {
        // Flips the result board's visibility; paired with the flip in onRoundEnd so each reset
        // undoes the round-end state.
        this.toggleResultBoard();
        // The score label stays hidden and empty until updateFrame shows "0" on the first frame of
        // play.
        setStatusVisible(false);
        setStatusText("");

        background.loadTexture();
        player.reset();

        // A fresh game-over label for each round lets checkRoundState start its intro again.
        gameOverLabel = new GameOverLabel(game);

        if (fadeOnReset) {
            game.stage.getRoot().setColor(0, 0, 0, 0);
            game.stage.getRoot().addAction(Actions.fadeIn(0.5f));
        }

        // Returns the flags to the waiting phase, so updateFrame neither spawns nor checks the
        // round state until a touch.
        game.waitingForTouch = true;
        game.playerHit = false;
        game.gettingReady = false;
        game.roundEndHandled = false;
        buttonPressed = false;
        sessionEnded = false;
        newHighScore = false;
        pendingRestart = false;
        score = 0;
        elapsedTime = 0f;
        difficulty = 3;

        // updateAll parks the hint labels offscreen before placePlayer starts their intro
        // animations.
        this.updateAll();
        this.placePlayer();
        if (needsSetup) {
            game.store.begin();
            game.store.finish2();
            needsSetup = false;
        }
    }

    /**
     * Keeps the label horizontally centered and aligns its Y with the result board's base.
     */
    private void centerStatusLabel() {
        statusLabel.setPosition(GameAssets.screenWidth / 2f - statusLabel.getWidth() / 2f, resultBoard.getY());
    }

    /**
     * Returns every item still rising to its idle state; bonus items use park while the other two
     * pools use reset.
     */
    private void updateSprites() {
        for (WalkingActor item : GameAssets.specialItems) {
            if (item.rising) {
                item.reset();
            }
        }

        for (AnimatedActor bonusItem : GameAssets.bonusItems) {
            if (bonusItem.rising) {
                bonusItem.park();
            }
        }

        for (BaseAnimatedActor powerUp : GameAssets.powerUps) {
            if (powerUp.rising) {
                powerUp.reset();
            }
        }
    }

    private void updateAll() {
        this.resetLayout();
        this.updateSprites();
    }

    /**
     * Puts the label at the top center with a gap of 0.2 of its height; for example, a screen
     * height of 800 and a label height of 90 give Y 692.
     */
    private void resetLayout() {
        statusLabel.setPosition(GameAssets.screenWidth / 2f - statusLabel.getWidth() / 2f, GameAssets.screenHeight - (statusLabel.getHeight() * 1.2f));
        this.fadeInStatus();
        tapToStartLabel.moveOffscreen();
        tiltHint.moveOffscreen();
        readyLabel.moveOffscreen();
    }

    private void toggleResultBoard() {
        if (resultBoard.isVisible() == true) {
            resultBoard.setVisible(false);
        } else {
            resultBoard.setVisible(true);
        }
    }

    private void setPopupVisible(boolean visible) {
        this.pointsPopup.setVisible(visible);
    }

    private void setStatusVisible(boolean visible) {
        this.statusLabel.setVisible(visible);
    }

    /**
     * Sets the player at three quarters of the screen height; for example, 800 gives Y 600.
     */
    private void placePlayer() {
        player.setY(GameAssets.screenHeight - (GameAssets.screenHeight / 4f));
        tiltHint.fadeIn();

        tapToStartLabel.animateIn();
    }

    private void setStatusText(String text) {
        this.statusLabel.setText(text);
    }

    /**
     * Spawning and the first showing of the score happen only when none of the three phase flags
     * is set, so they run only during play.
     */
    private void updateFrame() {
        handleInput();

        if (game.waitingForTouch || game.gettingReady || game.playerHit) {
            // Runs on every frame after a hit, which lets checkRoundState poll the game-over
            // animation.
            if (game.playerHit) {
                checkRoundState();
            }
        } else {
            player.setActive(true);

            spawnBlocks();

            spawnItems();

            // The label is hidden after a reset, so this check holds only on the first frame of
            // play and shows "0".
            if (!statusLabel.isVisible()) {
                setStatusVisible(true);
                setStatusText("0");
            }
        }

        // Runs in every phase; each loop skips its work once playerHit is set.
        checkCollisions();
    }

    /**
     * Each touchDown returns true so that the listener also receives the matching touchUp that
     * does the work.
     */
    private void createButtons() {
        retryButton = new RetryButton(game.stage);
        retryButton.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // buttonPressed makes repeated taps do nothing until resetRound clears it.
                if (!buttonPressed) {
                    buttonPressed = true;
                    // Clearing fadeOnReset stops resetRound from blacking out the root again,
                    // because these actions already handle the fade.
                    fadeOnReset = false;
                    retryButton.disappear();
                    menuButton.disappear();
                    resultBoard.fadeOut();
                    fadeOutStatus();
                    newRecordLabel.fadeOutLabel();
                    scoreLabel.fadeOutLabel();
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.fadeIn(0.5f)));
                    // The three root actions run together, and this Runnable fires after 0.9 s (a
                    // 0.4 s delay plus a 0.5 s fade) to remove the game-over label and start a new
                    // round.
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            gameOverLabel.removeLabel();
                            resetRound();
                        }
                    })));
                    game.stage.getRoot().addAction(Actions.fadeIn(0.5f));
                }
            }
        });

        menuButton = new MenuButton(game.stage);
        menuButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The menu release has no buttonPressed guard, so each release queues its own
                // fades and screen switch.
                buttonPressed = false;
                fadeOnReset = true;
                retryButton.disappear();
                menuButton.disappear();
                resultBoard.fadeOut();
                fadeOutStatus();
                newRecordLabel.fadeOutLabel();
                scoreLabel.fadeOutLabel();
                game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.fadeIn(0.5f)));
                // After 0.9 s this Runnable clears the round, returns the pooled items through
                // updateAll, removes the backgrounds and switches the screen.
                game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gameOverLabel.removeLabel();
                        game.inGame = false;
                        game.waitingForTouch = true;
                        updateAll();
                        background.remove();
                        slowClouds.remove();
                        fastClouds.remove();
                        game.setScreen(new MainMenuScreen(game));
                    }
                })));
                game.stage.getRoot().addAction(Actions.fadeIn(0.5f));
            }
        });
    }

    /**
     * どのブロックに当たっているかを確認します。
     */
    private void checkCollisions() {
        // After one loop sets playerHit, the !playerHit tests make every later item and loop skip
        // its work.
        for (WalkingActor special : GameAssets.specialItems) {
            if (special.rising && !game.playerHit) {
                // Tests only once the item's top edge passes a third of the player's height below
                // its base.
                if (special.getY() + special.getHeight() > player.getY() - (player.getHeight() / 3f)) {
                    // Assigns the result directly, so a miss leaves playerHit false and only a hit
                    // ends the round.
                    game.playerHit = player.hitsObstacle(special.getBounds());
                }
            }
        }

        for (AnimatedActor bonusItem : GameAssets.bonusItems) {
            if (bonusItem.rising && !game.playerHit) {
                // Window: the item's top must be below the player's top and higher than one item
                // height below the player's base.
                if (bonusItem.getY() + bonusItem.getHeight() < player.getY() + player.getHeight()) {
                    // Example: with player Y 600, player height 60 and item height 40, the item's
                    // top must lie strictly between 560 and 660.
                    if (bonusItem.getY() + bonusItem.getHeight() > player.getY() - bonusItem.getHeight()) {
                        // A catch adds one point, updates the label and parks the item so it can
                        // no longer match.
                        if (player.catches(bonusItem.getBounds())) {
                            score++;
                            setStatusText(String.valueOf(score));
                            bonusItem.park();
                        }
                    }
                }
            }
        }

        for (BaseAnimatedActor powerUp : GameAssets.powerUps) {
            if (powerUp.rising && !game.playerHit) {
                if (powerUp.getY() + powerUp.getHeight() < player.getY() + player.getHeight()) {
                    if (powerUp.getY() + powerUp.getHeight() > player.getY() - powerUp.getHeight()) {
                        if (player.catches(powerUp.getBounds())) {
                            // Power-ups score their points rather than 1.
                            score += powerUp.getPoints();
                            setStatusText(String.valueOf(score));
                            showPointsPopup(powerUp, String.valueOf(powerUp.getPoints()));
                            powerUp.reset();
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales the size from a 585 by 90 reference with scaleX and scaleY, and the setPosition call
     * then replaces the X and Y of those bounds with the top center.
     */
    private void createStatusLabel() {
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = GameAssets.whiteFont;

        statusLabel = new Label("", labelStyle);
        statusLabel.setBounds(110 * GameAssets.scaleX, 355 * GameAssets.scaleY, 585 * GameAssets.scaleX, 90 * GameAssets.scaleY);
        statusLabel.setFontScale(GameAssets.scaleX, GameAssets.scaleY);
        statusLabel.setAlignment(Align.top);
        statusLabel.setPosition(GameAssets.screenWidth / 2f - statusLabel.getWidth() / 2f, GameAssets.screenHeight - statusLabel.getHeight());

        this.setStatusVisible(true);
        game.stage.addActor(statusLabel);
    }

    /**
     * ボーナスアイテムとパワーアップのみ、特別なアイテムは処理しません
     */
    private void spawnItems() {
        // Each frame draws a new threshold, so a spawn becomes more likely as a timer grows, and
        // once itemSpawnTimer exceeds 2 s the test always passes.
        itemSpawnTimer += Gdx.graphics.getDeltaTime();
        bonusSpawnTimer += Gdx.graphics.getDeltaTime();


        if (itemSpawnTimer > MathUtils.random(0.2f, 2f)) {
            // After 10 to 20 s, a power-up takes the place of a bonus item; if the chosen power-up
            // is already rising, nothing spawns and both timers keep growing.
            if (bonusSpawnTimer > MathUtils.random(10f, 20f)) {
                // MathUtils.random with int bounds includes both ends, so indices 0 to 2 can be
                // chosen.
                BaseAnimatedActor powerUp = GameAssets.getPowerUp(MathUtils.random(0, 2));

                if (!powerUp.rising) {
                    Random rand = new Random();
                    rand.setSeed((long) MathUtils.random(0, GameAssets.screenWidth * bonusSpawnTimer));
                    // The first nextInt result is discarded, and the next call picks X.
                    rand.nextInt((int) GameAssets.screenWidth);

                    // X range keeps half a player width clear at each side. Example: width 480,
                    // player 64 gives nextInt(417) + 32, so 32 to 448.
                    powerUp.setX(rand.nextInt((int) (GameAssets.screenWidth - (player.getWidth() / 2f) - (player.getWidth() / 2f)) + 1) + (player.getWidth() / 2f));
                    powerUp.setY(-powerUp.getHeight());
                    powerUp.setVisible(true);
                    powerUp.rising = true;

                    bonusSpawnTimer = 0;
                    itemSpawnTimer = 0;
                }
            } else {
                // Picks indices 0 to 31; a busy item leaves itemSpawnTimer running, so the next
                // frame tries again.
                AnimatedActor bonusItem = GameAssets.getBonusItem(MathUtils.random(0, 31));

                if (!bonusItem.rising) {
                    Random rand = new Random();
                    rand.setSeed((long) MathUtils.random(0, GameAssets.screenWidth * itemSpawnTimer));
                    rand.nextInt((int) GameAssets.screenWidth);

                    // Uses the same X range as power-ups, half a player width from each side.
                    bonusItem.setX(rand.nextInt((int) (GameAssets.screenWidth - (player.getWidth() / 2f) - (player.getWidth() / 2f)) + 1) + (player.getWidth() / 2f));
                    bonusItem.setY(-bonusItem.getHeight());
                    bonusItem.setVisible(true);
                    bonusItem.rising = true;

                    itemSpawnTimer = 0;
                }
            }
        }
    }

    /**
     * 画面に特別なアイテムをスポーンします
     */
    private void spawnBlocks() {
        // After spawnTimer exceeds 1 s, each frame tries a random obstacle from indices 0 to 7 and
        // resets the timer only when that obstacle was idle.
        spawnTimer += Gdx.graphics.getDeltaTime();

        if (spawnTimer > 1) {
            WalkingActor block = GameAssets.getSpecialItem(MathUtils.random(0, 7));

            if (!block.rising) {
                Random rand = new Random();
                // The seed range starts at minus the block width, and the value is cast to long.
                rand.setSeed((long) MathUtils.random(-block.getWidth(), GameAssets.screenWidth * spawnTimer));
                rand.nextInt((int) GameAssets.screenWidth);

                // Unlike the other items, obstacles can start anywhere from 0 to screen width
                // minus 1, with no side margin.
                block.setX((rand.nextInt((int) (GameAssets.screenWidth))));

                block.setY(-block.getHeight());
                block.setDirection(MathUtils.random(0, 1));
                block.rising = true;
                block.speed = MathUtils.random(0.5f, 1.5f);

                spawnTimer = 0;
            }
        }
    }

    /**
     * ゲームオーバーの演出を進め、終わったらラウンド終了処理を行います
     */
    private void checkRoundState() {
        // The first call after a hit starts the intro, and later calls wait until it finishes and
        // the player is not offscreen.
        if (!gameOverLabel.isAnimating()) {
            gameOverLabel.playIntro();
        } else {
            if (gameOverLabel.isAnimationDone()) {
                if (!player.isOffscreen()) {
                    // roundEndHandled stays set until resetRound, so onRoundEnd does its work only
                    // once per round.
                    if (!game.roundEndHandled) {
                        this.onRoundEnd();
                    }
                }
            }
        }
    }

    private void drawFrame() {
        // Actions run before drawing, so a frame draws the positions after that frame's actions.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
    }

    private void hideHints() {
        tiltHint.fadeOut();
        tapToStartLabel.animateOut();
    }

    public void fadeInStatus() {
        this.statusLabel.addAction(Actions.fadeIn(0.4f));

    }

    /**
     * Called from checkRoundState each round, and it builds the buttons only on the first call.
     */
    public void onRoundEnd() {
        if (retryButton == null && menuButton == null) {
            this.createButtons();
        }

        if (!game.roundEndHandled) {
            retryButton.appear();
            menuButton.appear();

            // Flips the board back after the flip in resetRound, and fadeIn then shows it.
            this.toggleResultBoard();
            resultBoard.fadeIn();

            centerStatusLabel();

            game.roundEndHandled = true;

            // newHighScore keeps the record check from running again in the same round; it is set
            // only when saveBest returns true.
            if (!newHighScore) {
                scoreLabel.fadeInLabel();
                if (score > HighScores.getBest()) {
                    newRecordLabel.fadeInLabel();

                    if (HighScores.saveBest(score)) {
                        newHighScore = true;
                    }
                }
            }

            HighScores.getInstance().refresh(game);

            // roundCounter runs 0 to 4: the first four round ends call isActive and the fifth
            // calls isComplete and resets the counter. Neither return value is used.
            if (!needsSetup) {
                if (roundCounter == 4) {
                    game.store.isComplete();
                    roundCounter = 0;
                } else {
                    game.store.isActive();
                    roundCounter++;
                }

                needsSetup = true;
            }
        }
    }

    public void fadeOutStatus() {
        this.statusLabel.addAction(Actions.fadeOut(0.4f));
    }

    /**
     * Moves the popup to the top edge over 0.8 s while it fades out, then removes the label that
     * the field holds when the run fires.
     */
    public void fadePopupUp() {
        pointsPopup.addAction(Actions.parallel(
                Actions.moveTo(pointsPopup.getX(), GameAssets.screenHeight, 0.8f),
                Actions.sequence(
                        Actions.fadeOut(0.8f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                pointsPopup.remove();
                            }
                        })
                )
        ));
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black, then sets the batch to the camera's projection before updating
        // and drawing.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.camera.update();
        game.stage.getBatch().setProjectionMatrix(game.camera.combined);
        updateFrame();
        drawFrame();
    }

    @Override
    public void resize(int width, int height) {
        // The third argument, true, recenters the camera on the new viewport.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void resume() {
    }

    /**
     * Centers the popup on the item: x is item X minus (popup width minus item width) over 2; for
     * example, an item at 100 with width 40 and a popup width of 60 gives 90.
     */
    public void showPointsPopup(BaseAnimatedActor item, String label) {
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = GameAssets.whiteFont;

        pointsPopup = new Label("", labelStyle);
        pointsPopup.setFontScale(GameAssets.scaleX, GameAssets.scaleY);
        pointsPopup.setAlignment(Align.top);
        pointsPopup.setPosition(item.getX() - (pointsPopup.getWidth() - item.getWidth()) / 2f, item.getY() - (pointsPopup.getHeight() - item.getHeight()) / 2f);

        this.setPopupVisible(true);
        game.stage.addActor(pointsPopup);

        pointsPopup.setText("+" + label);
        pointsPopup.setColor(Color.GREEN);

        this.fadePopupUp();
    }

    @Override
    public void show() {
    }
}
