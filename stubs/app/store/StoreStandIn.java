package app.store;

import app.core.RoundControl;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the store and ad service behind RoundControl: it logs the round calls, nothing is
 * paid and no ad is ever shown.
 */
public class StoreStandIn implements RoundControl {

    @Override
    public void begin() {
        Gdx.app.log("Store", "begin");
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void finish2() {
        Gdx.app.log("Store", "finish2");
    }
}
