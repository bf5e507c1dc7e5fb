// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): receives chat events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
