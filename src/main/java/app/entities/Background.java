package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

// This class represents the background object in the game.
// It handles the loading, drawing, and positioning of the background texture.
public class Background extends Actor {

    // Rectangle representing the background's bounds (position and size)
    private static Rectangle bounds;

    // TextureRegion representing the background's texture
    private TextureRegion texture;

    // Screen dimensions and background size variables
    private static float screenWidth, screenHeight;
    /**
     * Static, so every Background shares these sizes and the last loadTexture() sets them.
     */
    private static int width, height;

    // Reference to the game
    private GameApp game;

    // Constructor for the Background object
    public Background(GameApp game) {
        this.game = game; // Reference to the game
        // Must precede show(), which reads width and height.
        loadTexture(); // Load the background texture
        show(this.game.stage); // Add the background to the stage
    }

    // Load the background texture and set its bounds based on the screen size
    public TextureRegion loadTexture() {
        // The region is picked with MathUtils.random(0, 4), inclusive, so one of five; Floor uses
        // index 5.
        screenWidth = GameAssets.screenWidth; // Set screen width
        screenHeight = GameAssets.screenHeight; // Set screen height

        // The cast drops any fraction, e.g. 480.7 becomes 480.
        width = (int) screenWidth; // Set background width to the screen width
        height = (int) screenHeight; // Set background height to the screen height

        // Initialize the bounds for the background
        Rectangle bounds = new Rectangle();
        // Replaces the static rectangle, so setX and setY on any Background move the one all
        // instances draw.
        this.bounds = bounds;
        bounds.x = 0;
        bounds.y = 0;
        bounds.width = width;
        bounds.height = height;

        // Randomly select a background texture from the available options
        return texture = GameAssets.getBackgroundRegion(MathUtils.random(0, 4));
    }

    // Override the act method to update the background state
    @Override
    public void act(float delta) {
        super.act(delta); // Call to the superclass' act method
    }

    // Override the draw method to render the background texture
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Set the color of the batch
        Color color = getColor();
        // Multiplying by parentAlpha lets a parent's fade apply.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Draw the background texture within its bounds
        batch.draw(texture, bounds.x, bounds.y, width, height);
    }

    // Get the background's X position
    @Override
    public float getX() {
        return bounds.x; // Return the X position of the bounds
    }

    // Get the background's Y position
    @Override
    public float getY() {
        return bounds.y; // Return the Y position of the bounds
    }

    // Set the background's X position
    @Override
    public void setX(float x) {
        bounds.x = x; // Set the X position of the bounds
    }

    // Set the background's Y position
    @Override
    public void setY(float y) {
        bounds.y = y; // Set the Y position of the bounds
    }

    // Show the background on the stage
    public void show(Stage stage) {
        // Sizes the actor to the screen.
        setWidth(width); // Set the width of the actor
        setHeight(height); // Set the height of the actor
        stage.addActor(this); // Add the background actor to the stage
    }

}
