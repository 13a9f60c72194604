/*
 * Full-screen cloud layer that scrolls by shifting the texture coordinates of a repeat-wrapped
 * sprite; the actor itself does not move. On the title screen only U advances, which gives a
 * sideways drift. In play both U and V advance, which gives a diagonal drift, and the layer
 * freezes once the player is hit. Offsets and sizes are static, so all instances share one scroll
 * state and each constructor resets it.
 */
package app.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.assets.GameAssets;
import app.core.GameApp;

public class ScrollingBackground extends Actor {

    private static float screenWidth;
    private static float screenHeight;
    private static int width;
    private static int height;
    private static Rectangle bounds;
    private static float offsetU;
    private static float offsetV;
    private Sprite sprite;
    private GameApp game;

    public ScrollingBackground(final GameApp game) {
        this.game = game;
        setUp();
        show(game.stage);
    }

    private static void setUp() {
        offsetU = 0f;
        offsetV = 0f;
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;
        width = (int)screenWidth;
        height = (int)screenHeight;
        bounds = new Rectangle();
        bounds.x = 0f;
        bounds.y = 0f;
        bounds.width = width;
        bounds.height = height;
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // The steps are per draw call, not per second, so the speed follows the frame rate. At 60
        // fps U advances 0.21 per second, and one full texture width passes in about 4.8 s.
        if (!game.inGame) {
            offsetU += 0.0035f;
            // With Repeat wrap, an offset of 1 shows the same texels as 0, so the reset lands
            // within one 0.0035 step of where the scroll was.
            if(offsetU > 1) offsetU = 0;
            sprite.setU(offsetU);
            // U2 is always U plus 1, so exactly one texture width spans the sprite.
            sprite.setU2(offsetU + 1);
        } else if (!game.playerHit) {
            offsetU += 0.0035f;
            offsetV += 0.0035f;
            if(offsetU > 1) offsetU = 0;
            if(offsetV > 1) offsetV = 0;
            sprite.setU(offsetU);
            sprite.setU2(offsetU + 1);
            sprite.setV(offsetV);
            sprite.setV2(offsetV + 1);
        }
        // Drawn at the origin at full screen size; bounds and the Actor position play no part in
        // it.
        batch.draw(sprite, 0f, 0f, width, height);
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

    public void show(final Stage stage) {
        Texture texture = GameAssets.getInstance().getBackground1Clouds();
        // Repeat wrap is needed because U and V run past 1, up to just under 2. With edge clamping
        // that range would stretch the border texels.
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        sprite = new Sprite(texture);
        setWidth(width);
        setHeight(height);
        stage.addActor(this);
     }


}
