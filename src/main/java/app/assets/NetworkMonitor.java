package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Checks now and every 30 s whether the address the menus use answers. Any reply counts as
 * connected, a failure as not; the answer arrives on a network thread, so only a flag is set.
 */
public class NetworkMonitor {

    private static final String URL = "http://google.com";
    private static final long PERIOD = 30000;

    private static NetworkMonitor instance;

    private volatile boolean connected = false;
    private Timer timer;

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    /**
     * Starts the checks once; a later call, from another run in the same process, keeps them.
     */
    public void start() {
        if (timer != null) {
            return;
        }
        timer = new Timer("NetworkMonitor", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                check();
            }
        }, 0, PERIOD);
    }

    private void check() {
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(URL);
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse response) {
                connected = true;
            }

            public void failed(Throwable t) {
                connected = false;
            }

            public void cancelled() {
            }
        });
    }

    /**
     * The last answer; false until one came.
     */
    public boolean isConnected() {
        return connected;
    }
}
