/*
 * Single no-argument callback for running an action later.
 */
package sa.velverio.hmlaty.core;

/**
 * Simple callback with a single action
 */
public interface AppCallback {
    void action();
}
