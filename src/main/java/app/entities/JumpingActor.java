package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

public class JumpingActor extends BaseAnimatedActor {

    private GameApp game;

    public boolean hopping = false;

    public JumpingActor(final GameApp game) {
        super(game);
        points = 15;
        // Assigned before setUp(), which reads the first four regions. BaseAnimatedActor.setUp
        // then sets the size.
        regions = GameAssets.diamondFrames;
        this.game = game;
        setUp();
        show(game.stage);
    }

    @Override
    public void setUp() {
        super.setUp();
    }
}
