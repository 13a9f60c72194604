package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

// This class represents a fade image in the game.
// It handles fading in and out effects, and is used to show a background image with transparency changes.
public class FadeImage extends Image {

    // Static variables for the image width and height
    private static int imageWidth;
    /**
     * Static, so each show() overwrites the size for every FadeImage.
     */
    private static int imageHeight;

    // Reference to the game
    private GameApp game;

    // Boolean flags for image visibility state
    private boolean isHidden = false;
    private boolean isShown = false;

    // Constructor for the FadeImage class
    public FadeImage(final GameApp game) {
        // Create a new NinePatchDrawable from the 9-patch texture
        super(new NinePatchDrawable(createPatch()));
        // show() takes the stage from its parameter, so it does not depend on this field.
        this.game = game; // Store the reference to the game

        // Show the image on the stage
        show(game.stage);
    }

    // Create a 9-patch texture for resizing the image dynamically
    public static NinePatch createPatch() {
        // Static because it runs inside the super(...) call, before the instance exists.
        return new NinePatch(GameAssets.resultBoardRegion); // Create NinePatch from texture region
    }

    // Fade out the image by gradually increasing its transparency
    public void fadeOut() {
        // Actions advance only while the stage acts this image.
        addAction(Actions.fadeOut(0.4f)); // Apply fade out action with a 0.4 second duration
    }

    // Override the act method to update the image's state
    @Override
    public void act(float delta) {
        super.act(delta); // Call the superclass' act method
    }

    // Fade in the image by gradually decreasing its transparency
    public void fadeIn() {
        addAction(Actions.fadeIn(0.4f)); // Apply fade in action with a 0.4 second duration
    }

    // Show the image on the stage with initial transparency
    public void show(Stage stage) {
        // Set the initial transparency of the image
        Color color = getColor();
        // Starts fully transparent, so the image stays unseen until fadeIn().
        setColor(color.r, color.g, color.b, 0.0f); // Set the alpha to 0 for full transparency

        // Set the width and height based on background size
        int[] backgroundSize = GameAssets.size256x128;
        // backgroundSize is read as {width, height}.
        imageWidth = backgroundSize[0];
        imageHeight = backgroundSize[1];
        setWidth(imageWidth); // Set the width of the image
        // The position below centres with these sizes in the upper half; e.g. screenHeight 800 and
        // imageHeight 300 give y = 400 + 50 = 450.
        setHeight(imageHeight); // Set the height of the image

        // Center the image horizontally and within the upper half of the screen vertically
        setPosition(GameAssets.screenWidth / 2 - imageWidth / 2,  // X position
                GameAssets.screenHeight / 2 + (GameAssets.screenHeight / 2 - imageHeight) / 2);  // Y position

        stage.addActor(this); // Add the image to the stage
    }
}
