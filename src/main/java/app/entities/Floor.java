package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

// This class represents the floor in the game.
// It handles the floor's position, dimensions, and responsible for rendering the floor texture to the screen.
public class Floor extends Actor {

    // Rectangle for the floor's bounds
    private static Rectangle bounds;

    // Texture for the floor
    private TextureRegion texture;

    // Dimensions of the screen and floor
    private static float screenWidth, screenHeight;
    /**
     * Static, so all Floor instances share these and the last loadTexture() sets them; they are
     * separate from Background's fields of the same names.
     */
    private static int width, height;

    // Reference to the game
    private GameApp game;

    // Constructor for the Floor class
    public Floor(GameApp game) {
        this.game = game; // Reference to the game
        // Must precede show(), which reads width and height.
        loadTexture(); // Load the floor texture
        show(this.game.stage); // Add the floor to the stage for rendering
    }

    // Load the floor texture and set its dimensions and position
    public TextureRegion loadTexture() {
        // Always takes region 5, unlike Background's random pick from 0 to 4.
        screenWidth = GameAssets.screenWidth; // Get the screen width
        screenHeight = GameAssets.screenHeight; // Get the screen height

        // Covers the whole screen; the cast drops any fraction, e.g. 480.7 becomes 480.
        width = (int) screenWidth; // Set the width of the floor to match the screen width
        height = (int) screenHeight; // Set the height of the floor to match the screen height

        // Create a rectangle for the floor's bounds
        Rectangle bounds = new Rectangle();
        // Replaces the static rectangle, so setX and setY on any Floor move the one all instances
        // draw.
        this.bounds = bounds;
        bounds.x = 0; // Set the X position of the floor
        bounds.y = 0; // Set the Y position of the floor
        bounds.width = width; // Set the width of the floor
        bounds.height = height; // Set the height of the floor

        // Load the floor texture region from the game assets
        return texture = GameAssets.getBackgroundRegion(5);
    }

    // Override the act method to update the floor state
    @Override
    public void act(float delta) {
        super.act(delta); // Call to the superclass' act method
    }

    // Draw the floor texture on the screen
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Set the color of the floor with the correct alpha
        Color color = getColor();
        // Multiplying by parentAlpha lets a parent's fade apply.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Draw the floor texture at the appropriate position
        batch.draw(texture, bounds.x, bounds.y, width, height);
    }

    // Get the X position of the floor
    @Override
    public float getX() {
        return bounds.x; // Return the X position of the floor's bounds
    }

    // Get the Y position of the floor
    @Override
    public float getY() {
        return bounds.y; // Return the Y position of the floor's bounds
    }

    // Set the X position of the floor
    @Override
    public void setX(float x) {
        bounds.x = x; // Set the X position of the floor's bounds
    }

    // Set the Y position of the floor
    @Override
    public void setY(float y) {
        bounds.y = y; // Set the Y position of the floor's bounds
    }

    // Add the floor to the stage for rendering
    public void show(Stage stage) {
        // Sizes the actor to the screen.
        setWidth(width); // Set the width of the floor actor
        setHeight(height); // Set the height of the floor actor
        stage.addActor(this); // Add the floor to the stage
    }

}
