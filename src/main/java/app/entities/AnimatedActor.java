/*
 * Draws a five-frame looping coin animation as a stage actor whose position lives in its own
 * bounds rectangle, which getX, getY, setX and setY read and write instead of the Actor fields.
 * The constructor takes its frames from GameAssets.coinFrames, builds the animation in setUp and
 * then adds itself, hidden, to the game stage; setUp has to run before show because show reads
 * width and height. Each draw call first moves the actor upward if rising is set and the game is
 * in play, then draws the current key frame at bounds. park returns it to a spot just off the
 * lower left corner and hides it.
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

public class AnimatedActor extends Actor {

    private float screenWidth;
    public Animation animation;
    public Array regions;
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
     * Exactly five slots; setUp reads indices 0 to 4 of regions, so the coin frame array needs at
     * least five entries or get throws.
     */
    private TextureRegion [] frames = new TextureRegion[5];

    public boolean rising = false;

    public AnimatedActor(final GameApp game) {
        this.game = game;
        regions = GameAssets.coinFrames;
        setUp();
        show(game.stage);
    }

    /**
     * stateTime grows by each frame's delta and the animation loops. At 0.1 s per frame over five
     * frames, a stateTime of 0.73 gives index 7, which wraps to frame 2.
     */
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
            // The stop check comes before the step, so the call that finds y at or above
            // screenHeight still moves it up once more.
            if (bounds.getY() >= screenHeight) setRising(false);
            // Climbs speedY * 2 per second. With a speed of 32 that is 64 units/s,
            // about 1.07 per frame at 60 fps.
            bounds.setY(bounds.getY() + GameAssets.speedY * 2 * Gdx.graphics.getDeltaTime());
        }
    }

    public void setUp() {
        screenWidth = GameAssets.screenWidth;
        screenHeight = GameAssets.screenHeight;

        width = GameAssets.size24First[0];
        height = GameAssets.size24First[1];
        bounds = new Rectangle();
        // Starts just below and left of the origin, so it is off screen until placed. x is set
        // from height and y from width.
        bounds.x = -height;
        bounds.y = -width;
        bounds.width = width;
        bounds.height = height;
        frames[0] = (TextureRegion)regions.get(0);
        frames[1] = (TextureRegion)regions.get(1);
        frames[2] = (TextureRegion)regions.get(2);
        frames[3] = (TextureRegion)regions.get(3);
        frames[4] = (TextureRegion)regions.get(4);
        // stateTime is reset here, so calling setUp again restarts the cycle at frame 0.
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
     * Moves the actor back to its off-screen start, hides it and stops any climb, ready to be
     * placed again.
     */
    public void park() {
        bounds.setX(-bounds.getWidth());
        bounds.setY(-bounds.getHeight());
        setVisible(false);
        setRising(false);
    }

    @Override public void draw (final Batch batch, final float parentAlpha) {
        final Color color = getColor();
        // Multiplies the actor's alpha by parentAlpha so that fades on the stage or group apply.
        // The batch keeps this color for whatever is drawn next.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);


        // Climbing runs inside draw rather than act. It advances only while the game is in play,
        // is not waiting for a touch and the player has not been hit.
        if (game.inGame && !game.waitingForTouch && !game.playerHit) rise();

        drawFrame(batch);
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
     * width and height must already be filled by setUp. The actor joins the stage hidden.
     */
    public void show(final Stage stage) {
        setWidth(width);
        setHeight(height);
        stage.addActor(this);
        setVisible(false);
    }
}
