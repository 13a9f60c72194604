/*
 * Declares the four round operations: begin, finish2, and the boolean checks isComplete and
 * isActive.
 */
package app.core;

public interface RoundControl {

  void begin();

  boolean isComplete();

  boolean isActive();

  void finish2();
}
