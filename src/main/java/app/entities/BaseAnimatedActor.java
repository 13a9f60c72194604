/*
 * Abstract base for four-frame animated pickups that carry a points value. The constructor stores
 * only the game, so a subclass must set regions and points and then call setUp and show. Position
 * and size live in a private bounds rectangle that the overridden getters and setters use. While
 * the game is in play, draw moves the actor upward if rising is set, then draws the looping key
 * frame. reset parks it off screen, hidden and no longer rising.
 */
package app.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import app.assets.GameAssets;
import app.core.GameApp;

public abstract class BaseAnimatedActor extends Actor {

    private float screenWidth;
    public Animation animation;
    public Array regions;
    public int width;
    public int height;
    private float screenHeight;
    private float stateTime;
    private Rectangle bounds;
    private TextureRegion currentFrame;
    public int points;
    private GameApp game;

    /**
     * setUp fills the four slots from regions indices 0 to 3, so regions must be set first; if it
     * is null, setUp throws a NullPointerException.
     */
    public TextureRegion [] frames = new TextureRegion[4];

    public boolean rising = false;

    public BaseAnimatedActor(final GameApp game) {
        this.game = game;
    }

    private void drawFrame(Batch batch) {
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = (TextureRegion)animation.getKeyFrame(stateTime, true);
        batch.draw(currentFrame, bounds.getX(), bounds.getY(), width, height);
    }

    private void setRising(boolean r) {
        rising = r;
    }

    private void rise() {
        if (rising) {
            // The stop check precedes the step, so the call that detects screenHeight still moves
            // it up once more. With a speedY of 32 each second adds 64 units.
            if (bounds.getY() >= screenHeight) setRising(false);
            bounds.setY(bounds.getY() + GameAssets.speedY * 2 * Gdx.graphics.getDeltaTime());
        }
    }

    public void setUp() {
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;
        width = GameAssets.size32[0];
        height = GameAssets.size32[1];
        bounds = new Rectangle();
        // Starts at (-width, -height), just off the lower left corner, which is the same spot
        // reset returns it to.
        bounds.x = -width;
        bounds.y = -height;
        bounds.width = width;
        bounds.height = height;
        frames[0] = (TextureRegion)regions.get(0);
        frames[1] = (TextureRegion)regions.get(1);
        frames[2] = (TextureRegion)regions.get(2);
        frames[3] = (TextureRegion)regions.get(3);
        // At 0.1 s per frame the four frames loop every 0.4 s. A stateTime of 0.55 gives index 5,
        // which wraps to frame 1.
        animation = new Animation(0.1f, frames);
        stateTime = 0f;
    }


    @Override public void act(final float delta) {
        super.act(delta);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Returns whatever a subclass stored, or 0 if none did.
     */
    public int getPoints() { return points; }

    @Override public void draw (final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Climbing advances only here, while the game is in play, not waiting for a touch and the
        // player is not hit. Otherwise the frame is drawn in place.
        if (game.inGame && !game.waitingForTouch && !game.playerHit) rise();

        drawFrame(batch);
    }

    public void reset() {
        bounds.setX(-bounds.getWidth());
        bounds.setY(-bounds.getHeight());
        setVisible(false);
        setRising(false);
    }

    public float getHeight() {
        return bounds.getHeight();
    }

    public float getWidth() {
        return bounds.getWidth();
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
     * Needs width and height from setUp. The actor joins the stage hidden and stays hidden until
     * something calls setVisible(true).
     */
    public void show(final Stage stage) {
        setWidth(width);
        setHeight(height);
        stage.addActor(this);
        setVisible(false);
    }
}
