/*
 * Stand-in for the ad SDK's listener (not rebuilt here): the screen that an ad display tells
 * when its full-screen ad menu has closed.
 */
package smapps;

public interface AdListener {
    void changeState(int state);
}
