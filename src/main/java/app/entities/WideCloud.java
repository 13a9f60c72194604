package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

// This class represents a wide cloud in the game.
// It extends from BaseAnimatedActor and handles the specific configuration for a wide cloud's texture regions.
public class WideCloud extends BaseAnimatedActor {

    // Reference to the game
    private GameApp game;

    // Flag indicating if the cloud is hidden
    public boolean hidden = false;

    // Constructor for the WideCloud class
    public WideCloud(GameApp game) {
        super(game); // Call the superclass' constructor to initialize basic properties
        // Assigned after super(game) returns; NarrowCloud starts at 5 with its own frame set.
        this.points = 10; // Points for catching the ruby
        this.regions = GameAssets.rubyFrames; // Set the texture regions for the wide cloud

        this.game = game; // Reference to the game
        // Runs only after points and regions are assigned above.
        setUp(); // Set up the cloud's properties and texture
        show(this.game.stage); // Add the cloud to the stage for rendering
    }

    // Set up the wide cloud's properties and texture
    @Override
    public void setUp() {
        super.setUp(); // Call to the superclass' setUp method
    }

}
