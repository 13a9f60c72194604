package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

// This class represents the over banner in the game.
// It handles the banner's position, dimensions, and responsible for rendering the banner texture to the screen.
public class OverBanner extends Actor {

    // Rectangle for the banner's bounds
    private static Rectangle bounds;

    // Dimensions of the screen and banner
    private static float screenWidth, screenHeight;
    /**
     * Static, so all OverBanner instances share these and the last setupBanner() sets them.
     */
    private static int width, height;

    // Reference to the game
    private GameApp game;

    // Constructor for the OverBanner class
    public OverBanner(GameApp game) {
        this.game = game; // Reference to the game
        // The returned region is not kept; draw reads GameAssets.splashLogoFirst directly each
        // frame.
        setupBanner(); // Set up the banner's properties and texture
        show(this.game.stage); // Add the banner to the stage for rendering
    }

    // Set up the banner's properties and texture
    private static TextureRegion setupBanner() {
        screenWidth = GameAssets.screenWidth; // Get the screen width
        screenHeight = GameAssets.screenHeight; // Get the screen height

        int[] titleSize = GameAssets.size300x59; // Get the title size from assets
        // titleSize is read as {width, height}.
        width = titleSize[0]; // Set the width of the banner based on the title size
        height = titleSize[1]; // Set the height of the banner based on the title size

        // Create a rectangle for the banner's bounds
        Rectangle bounds = new Rectangle();
        // Replaces the static rectangle that every OverBanner draws from.
        OverBanner.bounds = bounds;
        // width / 2 is integer division; e.g. screenWidth 480 and width 301 give x = 240 - 150 =
        // 90.
        bounds.x = screenWidth / 2 - width / 2; // Center the banner horizontally
        // Puts the bottom edge half the banner's height above the screen bottom, e.g. height 120
        // gives y 60.
        bounds.y = height / 2; // Position the banner vertically
        bounds.width = width; // Set the width of the banner
        bounds.height = height; // Set the height of the banner

        // Load the banner texture region from the game assets
        return GameAssets.splashLogoFirst;
    }

    // Override the act method to update the banner state
    @Override
    public void act(float delta) {
        super.act(delta); // Call to the superclass' act method
    }

    // Draw the banner texture on the screen
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Set the color of the banner with the correct alpha
        Color color = getColor();
        // Multiplying by parentAlpha lets a parent's fade apply.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Outside a game, draw the banner texture
        if (!game.inGame) {
            // Nothing is drawn in a game, but the actor stays on the stage.
            batch.draw(GameAssets.splashLogoFirst, bounds.x, bounds.y, width, height);
        }
    }

    // Get the X position of the banner
    @Override
    public float getX() {
        return bounds.x; // Return the X position of the banner's bounds
    }

    // Get the Y position of the banner
    @Override
    public float getY() {
        return bounds.y; // Return the Y position of the banner's bounds
    }

    // Set the X position of the banner
    @Override
    public void setX(float x) {
        bounds.x = x; // Set the X position of the banner's bounds
    }

    // Set the Y position of the banner
    @Override
    public void setY(float y) {
        bounds.y = y; // Set the Y position of the banner's bounds
    }

    // Add the banner to the stage for rendering
    public void show(Stage stage) {
        // Sizes the actor to the title banner.
        setWidth(width); // Set the width of the banner actor
        setHeight(height); // Set the height of the banner actor
        stage.addActor(this); // Add the banner to the stage
    }

}
