package app.entities;

import app.assets.GameAssets;
import app.assets.Settings;
import app.core.GameApp;
import app.core.MainMenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

// This class represents the bird object in the game.
// It handles the bird's movement, state, and interactions with other objects.
public class Bird extends Actor {

    // Bounds for front and back parts of the bird (used for collision detection)
    private static Rectangle frontBounds, backBounds;

    // State IDs for the bird's drift: left, centre, right
    private static int stateLeft = 0, stateCenter = 1, stateRight = 2;

    // Timers for idle behavior, blinking, and wing flapping
    private float idleTime, blinkTimer, wingTimer;

    // Frame arrays for the front and back parts of the bird
    private Array frontFrames, backFrames;

    // Dimensions of the front and back parts of the bird
    private int frontWidth, frontHeight, backWidth, backHeight;

    // Screen dimensions and base Y position
    private float screenWidth, baseY;

    /**
     * Defaults to false and changes only through setActive; while false, catches and hitsObstacle
     * always return false.
     */
    private boolean active;

    // Animation for the bird's wing flapping
    private Animation flapAnimation;

    // Array of frames for the player in each state (left, centre, right)
    private TextureRegion[] leftFrames = new TextureRegion[2], centerFrames = new TextureRegion[2], rightFrames = new TextureRegion[2];

    // Array of frames for wing flapping animation
    private TextureRegion[] flapFrames = new TextureRegion[2];

    // Array of frames for side idle poses
    private TextureRegion[] sideFrames = new TextureRegion[3];

    // Reference to the game
    private GameApp game;

    // Flags for flapping, the descent, and collision handling
    private boolean flapping, descending, hitFlag, crashed = false;

    // Bird's current state (left, centre or right)
    private int state;

    private long lastTime;

    // Constructor for the Bird object
    public Bird(GameApp game) {
        state = stateRight; // Start with the right state
        flapping = false; // Not flapping initially
        // reset() below sets descending back to true, so a new bird starts descending.
        descending = false; // Bird is not descending initially
        hitFlag = false; // No initial collision
        lastTime = -1;

        this.game = game; // Reference to the game
        // Must run before show(), which sizes the actor from frontWidth and frontHeight filled in
        // here.
        reset(); // Reset the bird's state
        show(game.stage); // Add the bird to the stage
    }

    // Render the bird's frame with position and size
    private void drawFrame(Batch batch, TextureRegion frame) {
        // Overlay frames take the back part's position and size so they cover its base frame
        // exactly.
        batch.draw(frame, backBounds.x, backBounds.y, backWidth, backHeight);
    }

    // Update the bounds based on the bird's movement
    private void moveBounds(float tilt) {
        // Logic to update the bounds when the bird drifts left
        if (state == stateLeft && frontBounds.getX() >= 0) {
            // The bounds are adjusted by movement and speed
            frontBounds.x -= GameAssets.scaleX * tilt + GameAssets.speedX * Gdx.graphics.getDeltaTime();
            // The back part gets the same step as the front so the two stay aligned. tilt is the
            // value given to updateState, above 2 here; e.g. scaleX 10, tilt 3, speedX 50
            // and a 0.016 s frame give 30 + 0.8 = 30.8. The edge check runs before the step, so
            // the last step can cross x = 0.
            backBounds.x -= GameAssets.scaleX * tilt + GameAssets.speedX * Gdx.graphics.getDeltaTime();
        }

        // Logic to update the bounds when the bird drifts right
        if (state == stateRight && frontBounds.getX() <= screenWidth - frontBounds.width) {
            frontBounds.x += -GameAssets.scaleX * tilt + GameAssets.speedX * Gdx.graphics.getDeltaTime();
            // Mirror of the left case with tilt below -2. Movement stops once the front's right
            // edge reaches screenWidth, again checked before the step.
            backBounds.x += -GameAssets.scaleX * tilt + GameAssets.speedX * Gdx.graphics.getDeltaTime();
        }
    }

    // Override the act method to update the actor's state
    @Override
    public void act(float delta) {
        super.act(delta); // Call to the superclass' act method
    }

    // Check if the bird hits the back part of another object (collision detection)
    public boolean catches(Rectangle rect) {
        // If the bird is active and its back part overlaps with the given rectangle
        if (this.isActive() && backBounds.overlaps(rect)) {
            // The sound plays on every call that finds an overlap, not only the first.
            playCoinSound(); // Play the coin sound
            return true; // Return true indicating a collision
        }
        return false; // No collision occurred
    }

    // Check if the bird hits an obstacle rectangle
    public boolean hitsObstacle(Rectangle rect) {
        // Check for collision between the front or back bounds and the obstacle rectangle
        if (this.isActive() && (frontBounds.overlaps(rect) || backBounds.overlaps(rect))) {
            // Calculate boundaries of the front bounds for more precise collision detection
            float frontLeft = frontBounds.getX() + frontBounds.getWidth() / 3;  // 1/3 from the left
            // Only the middle third of the front part counts horizontally; e.g. x 100 and width 60
            // give 120 to 140. The checks below test whether either end lies inside the obstacle,
            // edges included, so an obstacle lying wholly between the ends does not register; the
            // same holds vertically.
            float frontRight = frontBounds.getX() + frontBounds.getWidth() * 2 / 3;  // 2/3 from the left
            float frontBottom = frontBounds.getY();
            float frontTop = frontBounds.getY() + frontBounds.getHeight();

            // Calculate boundaries of the obstacle
            float rectLeft = rect.getX();
            float rectRight = rect.getX() + rect.getWidth();
            float rectBottom = rect.getY();
            float rectTop = rect.getY() + rect.getHeight();

            // Check if the front bounds overlap horizontally (X-axis) with the obstacle
            boolean horizontalOverlap = (frontLeft >= rectLeft && frontLeft <= rectRight) ||  // Left part overlap
                    (frontRight >= rectLeft && frontRight <= rectRight);  // Right part overlap

            // Check if the front bounds overlap vertically (Y-axis) with the obstacle
            boolean verticalOverlap = (frontBottom >= rectBottom && frontBottom <= rectTop) ||  // Bottom part overlap
                    (frontTop >= rectBottom && frontTop <= rectTop);      // Top part overlap

            // If both horizontal and vertical overlaps are true, it's a valid collision
            if (horizontalOverlap && verticalOverlap) {
                // Stays true once set; reset() does not clear it.
                crashed = true;  // Mark that the bird hit an obstacle
                return true;  // Return true for collision
            }
        }
        return false;  // Return false if no collision is detected
    }

    // Reset the bird's properties to default values
    public void reset() {
        // MathUtils.random(0, 3) is inclusive, giving one of four sets. The indices read below
        // need at least three front frames and eight back frames.
        frontFrames = GameAssets.getParachuteFrames(MathUtils.random(0, 3)); // Initialize parachute frames
        backFrames = GameAssets.getPlayerFrames(MathUtils.random(0, 3)); // Initialize bird frames
        screenWidth = GameAssets.screenWidth; // Set screen width
        baseY = GameAssets.screenHeight; // Set base vertical position

        // Size arrays are read as {width, height}.
        int[] parachuteSize = GameAssets.size64Second; // Get the parachute size
        frontWidth = parachuteSize[0]; // Set front part width
        frontHeight = parachuteSize[1]; // Set front part height

        int[] playerSize = GameAssets.size50x36First; // Get the player size
        backWidth = playerSize[0]; // Set back part width
        backHeight = playerSize[1]; // Set back part height

        // Initialize bounds for the front and back parts of the bird
        Rectangle frontBounds = new Rectangle();
        // frontBounds and backBounds are static, so this replaces the rectangles for every Bird;
        // the latest reset() decides where all instances draw and collide.
        this.frontBounds = frontBounds;
        // frontWidth / 2 is integer division; e.g. screenWidth 480 and frontWidth 65 give 240 - 32
        // = 208.
        frontBounds.x = screenWidth / 2 - frontWidth / 2;
        // The front sits backWidth / 2 above the back part, and setY keeps the same offset. Both
        // start at baseY, the screen height.
        frontBounds.y = baseY + backWidth / 2;
        frontBounds.width = frontWidth;
        frontBounds.height = frontHeight;

        Rectangle backBounds = new Rectangle();
        this.backBounds = backBounds;
        // Centred with its own width, so both parts share a centre line whatever their sizes.
        backBounds.x = screenWidth / 2 - backWidth / 2;
        backBounds.y = baseY;
        backBounds.width = backWidth;
        backBounds.height = backHeight;

        // In draw, side frame 0 goes with left, 1 with centre and the idle pose, 2 with
        // right.
        sideFrames[0] = (TextureRegion) frontFrames.get(0); // Set first side frame
        sideFrames[1] = (TextureRegion) frontFrames.get(1); // Set second side frame
        sideFrames[2] = (TextureRegion) frontFrames.get(2); // Set third side frame

        // Each state pair holds a base frame at index 0 and a flap overlay at index 1.
        leftFrames[0] = (TextureRegion) backFrames.get(0); // left frame 1
        leftFrames[1] = (TextureRegion) backFrames.get(1); // left frame 2

        centerFrames[0] = (TextureRegion) backFrames.get(2); // centre frame 1
        centerFrames[1] = (TextureRegion) backFrames.get(3); // centre frame 2

        rightFrames[0] = (TextureRegion) backFrames.get(4); // right frame 1
        rightFrames[1] = (TextureRegion) backFrames.get(5); // right frame 2

        flapFrames[0] = (TextureRegion) backFrames.get(6); // Flap animation frame 1
        flapFrames[1] = (TextureRegion) backFrames.get(7); // Flap animation frame 2
        flapAnimation = new Animation(0.1f, flapFrames);

        // Zeroed so a reset bird waits a full five seconds before its next flap.
        idleTime = 0.0f;
        blinkTimer = 0.0f;
        wingTimer = 0.0f;

        flapping = false; // Set flapping to false initially
        descending = true; // Set bird to descending
    }

    // Override the draw method to render the bird on the screen
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor(); // Get the color of the bird
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha); // Set the batch color and transparency

        // The game flags are read every frame: idle pose outside a game, back part only after a
        // hit, otherwise both parts by state.
        if (!game.inGame) { // Idle pose with a periodic flap
            if (descending) { // While the bird descends, its parachute shows
                batch.draw(sideFrames[1], frontBounds.x, frontBounds.y, frontWidth, frontHeight); // Draw the bird side frame
            }
            batch.draw(flapFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the back part of the bird

            // Timers advance with the frame delta inside draw, so they only progress while the
            // bird is drawn. After five seconds at rest the overlay shows for 0.1 s, about six
            // frames at 60 fps.
            if (flapping) {  // If the bird is flapping
                wingTimer += Gdx.graphics.getDeltaTime(); // Update wing timer
                if (wingTimer <= 0.1f) { // If wing flap animation is active
                    drawFrame(batch, flapFrames[1]); // Draw the wing flap frame
                } else {
                    flapping = false; // Stop flapping animation
                    wingTimer = 0.0f; // Reset wing timer
                    return;
                }
            } else {
                blinkTimer += Gdx.graphics.getDeltaTime(); // Update blink timer
                if (blinkTimer > 5.0f) { // If blink timer exceeds 5 seconds
                    flapping = true; // Start flapping
                    blinkTimer = 0.0f; // Reset blink timer
                }
            }
        } else if (game.playerHit) { // Only the back part is drawn
            // No flap overlay here, and the timers do not advance while this mode holds.
            if (state == stateRight) { // If the bird drifts right
                batch.draw(rightFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the right frame
            } else if (state == stateLeft) { // If the bird drifts left
                batch.draw(leftFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the left frame
            } else if (state == stateCenter) { // If the bird drifts straight down
                batch.draw(centerFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the centre frame
            }
        } else { // Both parts are drawn according to the current state
            // The back frame is drawn after the front, so it covers the front where they overlap.
            if (state == stateRight) { // If the bird drifts right
                batch.draw(sideFrames[2], frontBounds.x, frontBounds.y, frontWidth, frontHeight); // Draw the right side frame
                batch.draw(rightFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the right back frame
            } else if (state == stateLeft) { // If the bird drifts left
                batch.draw(sideFrames[0], frontBounds.x, frontBounds.y, frontWidth, frontHeight); // Draw the left side frame
                batch.draw(leftFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the left back frame
            } else if (state == stateCenter) { // If the bird drifts straight down
                batch.draw(sideFrames[1], frontBounds.x, frontBounds.y, frontWidth, frontHeight); // Draw the centre side frame
                batch.draw(centerFrames[0], backBounds.x, backBounds.y, backWidth, backHeight); // Draw the centre back frame
            }

            if (flapping) { // If the bird is flapping
                wingTimer += Gdx.graphics.getDeltaTime(); // Update wing timer
                // The overlay follows the current state, so a state change mid-flap switches the
                // frame.
                if (wingTimer <= 0.1f) { // If wing flap animation is active
                    if (state == stateRight) { // If drifting right
                        drawFrame(batch, rightFrames[1]); // Draw the right flap frame
                    } else if (state == stateLeft) { // If drifting left
                        drawFrame(batch, leftFrames[1]); // Draw the left flap frame
                    } else if (state == stateCenter) { // If drifting straight down
                        drawFrame(batch, centerFrames[1]); // Draw the centre flap frame
                    }
                } else {
                    flapping = false; // Stop flapping
                    wingTimer = 0.0f; // Reset wing timer
                }
            } else { // If the bird is not flapping
                blinkTimer += Gdx.graphics.getDeltaTime(); // Update blink timer
                if (blinkTimer > 5.0f) { // If blink timer exceeds 5 seconds
                    flapping = true; // Start flapping
                    blinkTimer = 0.0f; // Reset blink timer
                }
            }
        }
    }

    // Check if the bird is off-screen
    public boolean isOffscreen() {
        // This both tests and moves. Each call lowers only the back part, by speedY * 10
        // per second, e.g. 40 * 10 * 0.016 = 6.4 per frame. It returns true once the back part's
        // top is below y = 0.
        if (backBounds.getY() + backBounds.height >= 0.0f) { // If the bird is still on-screen
            backBounds.y -= GameAssets.speedY * 10.0f * Gdx.graphics.getDeltaTime(); // Move the bird downwards
            return false; // Bird is still on-screen
        }
        return true; // The bird is completely off-screen
    }

    // Play the coin sound
    public void playCoinSound() {
        // Plays the sound muted when sound is disabled
        if (Settings.getInstance().isSoundEnabled()) {
            GameAssets.getInstance().getCoinsSound().play();

        } else {
            GameAssets.getInstance().getCoinsSound().play(0);
        }
    }

    // Check if the bird is active
    public boolean isActive() {
        return active; // Return the active state
    }

    // Get the bird's height
    @Override
    public float getHeight() {
        // These getters report the front part. setX moves only the back part, so getX does not
        // return a value passed to setX.
        return frontBounds.height; // Return the height of the front bounds
    }

    // Get the bird's width
    @Override
    public float getWidth() {
        return frontBounds.width; // Return the width of the front bounds
    }

    // Get the bird's X position
    @Override
    public float getX() {
        return frontBounds.x; // Return the X position of the front bounds
    }

    // Get the bird's Y position
    @Override
    public float getY() {
        return frontBounds.y; // Return the Y position of the front bounds
    }

    // Update the bird's descent
    public boolean updateDescent() {
        // Stops once the back part's bottom is within a quarter of its height above the overlay's
        // top; e.g. overlay y 100, height 50 and back height 80 stop at 170 or below.
        if (backBounds.getY() > MainMenuScreen.logo.getY() + MainMenuScreen.logo.getHeight() + backBounds.height / 4) { // If the bird hasn't reached the overlay
            frontBounds.y -= GameAssets.speedY * Gdx.graphics.getDeltaTime(); // Move the front bounds down
            backBounds.y -= GameAssets.speedY * Gdx.graphics.getDeltaTime(); // Move the back bounds down
        } else {
            // From here the method returns false until reset(); descending only gates the front
            // frame in the idle mode of draw.
            descending = false; // The bird has landed on the logo
        }
        return descending; // Return whether the bird still descends
    }

    // Update the bird's state and bounds
    public void updateState(float tilt) {
        // Values between 1 and 2 in magnitude, including exactly ±2, match no branch and keep the
        // previous state; moveBounds still runs with them.
        if (tilt < -2) { // If the bird drifts right
            state = stateRight; // Set state to right
        } else if (tilt > 2) { // If the bird drifts left
            state = stateLeft; // Set state to left
        } else if (tilt >= -1 && tilt <= 1) { // If the bird drifts straight down
            state = stateCenter; // Set state to centre
        }
        moveBounds(tilt); // Move the bird's bounds based on the state
    }

    // Set the bird's active state
    public void setActive(boolean active) {
        this.active = active; // Set the active state
    }

    // Set the bird's X position
    @Override
    public void setX(float x) {
        backBounds.x = x; // Set the X position of the back bounds
    }

    // Set the bird's Y position
    @Override
    public void setY(float y) {
        // Same offset as reset(): e.g. y 300 and backWidth 80 put the front at 340.
        frontBounds.y = backWidth / 2 + y; // Adjust front bounds for Y position
        backBounds.y = y; // Set the back bounds Y position
    }

    // Show the bird on the stage
    public void show(Stage stage) {
        setWidth(frontWidth); // Set the width of the bird
        setHeight(frontHeight); // Set the height of the bird
        stage.addActor(this); // Add the bird to the stage
    }

}
