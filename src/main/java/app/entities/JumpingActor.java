package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

public class JumpingActor extends BaseAnimatedActor {

    private GameApp state;

    public boolean hopping = false;

    public JumpingActor(final GameApp gameState) {
        super(gameState);
        points = 15;
        // Assigned before setUp(), which reads the first four regions. BaseAnimatedActor.setUp
        // then sets the size.
        regions = GameAssets.diamondFrames;
        state = gameState;
        setUp();
        show(state.stage);
    }

    @Override
    public void setUp() {
        super.setUp();
    }
}
