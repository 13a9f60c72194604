/*
 * Abstract base for four-frame walkers that move horizontally and can also climb. Subclass
 * constructors fill width, height and regions, then call setUp and show. On each draw the actor
 * moves while the title screen waits for a touch, or moves and climbs while in play, and then
 * draws the looping frame mirrored to face its direction of travel. WrappingActor instances leave
 * one edge and reappear at the other, while other subclasses reverse at the screen edges. Position
 * lives in bounds, which the overridden getters and setters use.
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

public abstract class WalkingActor extends Actor {

    private float screenWidth;
    public Array regions;
    public Animation animation;
    public int width;
    public int height;
    private float screenHeight;
    private float stateTime;
    private Rectangle bounds;
    private TextureRegion currentFrame;
    private GameApp game;

    private int leftDirection = 0;
    private int rightDirection = 1;
    private int direction =  rightDirection;
    /**
     * Filled by setUp from regions indices 0 to 3, so regions needs at least four entries.
     */
    private TextureRegion [] frames = new TextureRegion[4];

    public boolean rising = false;

    /**
     * Multiplier on GameAssets.speedX. reset puts it back to 1.
     */
    public float speed = 1.0f;

    public WalkingActor(final int which, final GameApp game) {
        this.game = game;
    }

    private void drawFrame(Batch batch) {
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = ((TextureRegion)animation.getKeyFrame(stateTime, true));

        // Regions are flipped in place, so the flip state is shared with anything else holding the
        // same TextureRegion. The isFlipX checks make sure a frame is flipped only when its state
        // does not match the direction, and not on every draw.
        if (direction == rightDirection) {
            if (!currentFrame.isFlipX()) currentFrame.flip(true, false);
        } else if (direction == leftDirection) {
            if (currentFrame.isFlipX()) currentFrame.flip(true, false);
        }

        batch.draw(currentFrame, bounds.getX(), bounds.getY(), width, height);
    }

    private void move() {
        // Moves speed * speedX per second. Speed 1 with a speedX of 32 gives 32 units/s.
        if (direction == leftDirection) bounds.setX(bounds.getX() - speed * GameAssets.speedX * Gdx.graphics.getDeltaTime());
        if (direction == rightDirection) bounds.setX(bounds.getX() + speed * GameAssets.speedX * Gdx.graphics.getDeltaTime());

        // With a 480-wide screen and a 96-wide actor, moving left past x = -96 jumps to 480, just
        // off the right edge, and it re-enters from there.
        if (this instanceof WrappingActor) {
            if (getX() <= -getWidth()) setX(screenWidth);
            else if (getX() >= screenWidth) setX(-getWidth());
        } else {
            // At x 0 or less it turns right; at screenWidth - width or more it turns left.
            if (getX() <= 0) setDirection(rightDirection);
            if (getX() >= screenWidth - getWidth()) setDirection(leftDirection);
        }

    }

    private void setRising(boolean r) {
        rising = r;
    }

    private void rise() {
        if (rising) {
            // The climb still takes one more step in the call that first finds y at or above
            // screenHeight.
            if (bounds.getY() >= screenHeight) setRising(false);
            bounds.setY(bounds.getY() + GameAssets.speedY * 2 * Gdx.graphics.getDeltaTime());
        }
    }

    public void setUp() {
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;
        bounds = new Rectangle();
        bounds.x = -width;
        bounds.y = -height;
        bounds.width = width;
        bounds.height = height;
        frames[0] = (TextureRegion)regions.get(0);
        frames[1] = (TextureRegion)regions.get(1);
        frames[2] = (TextureRegion)regions.get(2);
        frames[3] = (TextureRegion)regions.get(3);
        // 0.05 s per frame gives a 0.2 s cycle. A stateTime of 0.33 gives index 6, which wraps to
        // frame 2.
        animation = new Animation(0.05f, frames);
        stateTime = 0f;
        // Wrapping actors start heading left and bouncing ones heading right; any other subclass
        // keeps the initial rightDirection.
        if (this instanceof WrappingActor) direction = leftDirection;
        if (this instanceof BouncingActor) direction = rightDirection;
    }


    @Override public void act(final float delta) {
        super.act(delta);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    @Override public void draw (final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // While the title screen waits for a touch the actor only walks. In play, with no wait and
        // no hit, it walks and climbs. In every other state it is drawn without moving.
        if (!game.inGame && game.waitingForTouch)  move();
        else if (game.inGame && !game.waitingForTouch && !game.playerHit) {
            move();
            rise();
        }

        drawFrame(batch);
    }

    /**
     * Returns the actor to its off-screen start, sets speed back to 1 and stops climbing.
     * Visibility and direction are left unchanged.
     */
    public void reset() {
        bounds.setX(-bounds.getWidth());
        bounds.setY(-bounds.getHeight());
        speed = 1f;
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

    /**
     * dir is compared against 0 for left and 1 for right. Any other value makes move leave x alone
     * and drawFrame leave the flip as it is.
     */
    public void setDirection(int dir) {
        direction = dir;
    }
    public void setX(float x) {
        bounds.setX(x);
    }

    public void setY(float y) {
        bounds.setY(y);
    }

    /**
     * width and height must come from setUp first. The actor is added visible.
     */
    public void show(final Stage stage) {
        setWidth(width);
        setHeight(height);
        stage.addActor(this);
    }
}
