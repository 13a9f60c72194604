/*
 * Draws the logo only on the title screen, at a fixed spot centered horizontally with its bottom
 * edge half the image height above the vertical middle. Position and sizes are static fields,
 * filled by setUp on each construction.
 */
package app.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.assets.GameAssets;
import app.core.GameApp;

/**
 * Logo that draws only while inGame is false. Its position lives in a static bounds, so
 * instances share it and each new one resets it.
 */
public class TitleImage extends Actor {

    private static float screenWidth;
    private static float screenHeight;
    private static int width;
    private static int height;
    private static Rectangle bounds;
    private GameApp game;

    public TitleImage(final GameApp game) {
        this.game = game;
        setUp();
        show(game.stage);
    }

    private static TextureRegion setUp() {
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;
        width = GameAssets.size256x81[0];
        height = GameAssets.size256x81[1];
        bounds = new Rectangle();
        // For example, on a 480 by 800 screen with a 256 by 81 image: x = 240 - 128 = 112 and y =
        // 400 + 40 = 440, since 81/2 is 40 in integer division.
        bounds.x = screenWidth/2 - width/2;
        bounds.y = screenHeight/2 + height/2;
        bounds.width = width;
        bounds.height = height;
        return GameAssets.logoRegion;
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Draws at bounds, which only this class's setX and setY change.
        if (!game.inGame) batch.draw(GameAssets.logoRegion, bounds.getX(), bounds.getY(), width, height);
    }

    public float getX() {
        return bounds.getX();
    }

    public float getY() {
        return bounds.getY();
    }

    public void setX(float x) {
        bounds.setX(x);
    }

    public void setY(float y) {
        bounds.setY(y);
    }

   /**
    * The actor is added visible; draw alone decides whether the logo appears.
    */
   public void show(final Stage stage) {
        setWidth(width);
        setHeight(height);
        stage.addActor(this);
     }
}
