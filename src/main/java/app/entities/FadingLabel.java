/*
 * Moves a tilt image around the stage with scene2d actions. fadeIn slides it to the horizontal
 * center while fading in, and fadeOut slides it past the left edge while fading out; both take 0.4
 * s. moveOffscreen jumps it just past the right edge. All three use the same y, screenHeight/5 -
 * height/2.
 */
package app.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.assets.GameAssets;
import app.core.GameApp;

/**
 * Tilt label that draws only while inGame is true, and draws nothing otherwise. Its
 * position uses the Actor fields, so moveTo actions move it.
 */
public class FadingLabel extends Actor {

    /**
     * These fields are static, so every instance shares them and each constructor call overwrites
     * them from GameAssets.
     */
    private static float screenWidth;
    private static float screenHeight;
    private static int width;
    private static int height;
    private GameApp game;

    public FadingLabel(GameApp game) {
        this.game = game;
        setUp();
        show(game.stage);
    }

    /**
     * Fills the static sizes that show and the move targets depend on, so it must run before show.
     */
    private static TextureRegion setUp() {
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;
        width = GameAssets.size128[0];
        height = GameAssets.size128[1];
        return GameAssets.tiltRegion;
    }

     @Override public void act(final float delta) {
        super.act(delta);
    }

    public void fadeOut() {
        addAction(Actions.fadeOut(0.4f));
        // Both actions run at once. For example, with an 800-high screen and a 128-high image, the
        // target y is 800/5 - 64 = 96.
        addAction(Actions.moveTo(-width, screenHeight/5 - height/2, 0.4f));                  
    }

    public void fadeIn() {
       addAction(Actions.fadeIn(0.4f));
       // width/2 is integer division. With a 480-wide screen and a 128-wide image the target x is
       // 240 - 64 = 176.
       addAction(Actions.moveTo(screenWidth/2 - width/2, screenHeight/5 - height/2, 0.4f));
    }

    public void moveOffscreen() {
        setPosition(screenWidth, screenHeight/5 - height/2);
    }

    @Override public void draw (final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Nothing is drawn outside the game, but act still runs the actions, so position and alpha
        // keep changing while the image is hidden.
        if (game.inGame) batch.draw(GameAssets.tiltRegion, getX(), getY(), width, height);
    }

    public void show(final Stage stage) {
        setWidth(width);
        setHeight(height);
        setPosition(screenWidth, screenHeight/5 - height/2);
        stage.addActor(this);
    }
}
