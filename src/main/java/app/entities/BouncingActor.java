/*
 * Walking actor that uses the copter frames picked by which, is drawn at the 64 size, and turns
 * back at each screen edge instead of wrapping.
 */
package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

public class BouncingActor extends WalkingActor {

    private GameApp game;

    public BouncingActor(int which, final GameApp game) {
        super(which, game);
        this.game = game;
        regions = GameAssets.getCopterFrames(which);
        setUp();
        show(game.stage);
    }

    @Override
    public void setUp() {
        // The size is set before super.setUp because the base copies width and height into bounds.
        width = GameAssets.size64First[0];
        height = GameAssets.size64First[1];
        super.setUp();
    }

    @Override public void act(final float delta) {
        super.act(delta);
    }
}
