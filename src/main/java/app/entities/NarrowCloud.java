package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

// This class represents a narrow cloud in the game.
// It extends from BaseAnimatedActor and handles the specific configuration for a narrow cloud's texture regions.
public class NarrowCloud extends BaseAnimatedActor {

    // Reference to the game
    private GameApp game;

    // Flag indicating if the cloud is hidden
    public boolean hidden = false;

    // Constructor for the NarrowCloud class
    public NarrowCloud(GameApp game) {
        super(game); // Call the superclass' constructor to initialize basic properties
        // Assigned after super(game) returns; WideCloud starts at 10 with its own frame set.
        this.points = 5; // Points for catching the sapphire
        this.regions = GameAssets.sapphireFrames; // Set the texture regions for the narrow cloud

        this.game = game; // Reference to the game
        // Runs only after points and regions are assigned above.
        setUp(); // Set up the cloud's properties and texture
        show(this.game.stage); // Add the cloud to the stage for rendering
    }

    // Set up the narrow cloud's properties and texture
    @Override
    public void setUp() {
        super.setUp(); // Call to the superclass' setUp method
    }

}
