/*
 * Walking actor that uses the plane frames chosen by which, is drawn at the 96 by 48 size, starts
 * heading left and reappears at the opposite edge when it leaves the screen.
 */
package app.entities;

import app.assets.GameAssets;
import app.core.GameApp;

public class WrappingActor extends WalkingActor {

    private GameApp game;

    public WrappingActor(int which, final GameApp game) {
        super(which, game);
        this.game = game;
        regions = GameAssets.getPlaneFrames(which);
        setUp();
        show(game.stage);
    }

    @Override
    public void setUp() {
        width = GameAssets.size96x48[0];
        height = GameAssets.size96x48[1];
        super.setUp();
    }

    @Override public void act(final float delta) {
        super.act(delta);
    }
}
