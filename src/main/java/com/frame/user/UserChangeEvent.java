/*
 * Event posted on login-user changes; user is null after a deletion.
 */
package com.frame.user;

import com.frame.base.BaseEvent;
import com.frame.model.User;

public class UserChangeEvent implements BaseEvent {

    public User user;

    public UserChangeEvent() {
    }

    public UserChangeEvent(User user) {
        this.user = user;
    }
}
