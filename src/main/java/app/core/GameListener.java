/*
 * Declares the two no-argument callbacks onStart2 and onEnd for implementing classes.
 */
package app.core;

public interface GameListener {

  void onStart2();

  void onEnd();
}
