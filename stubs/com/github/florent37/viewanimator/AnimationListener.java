// Replacement for com.github.florent37:viewanimator (not served): the end-of-chain listener.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
