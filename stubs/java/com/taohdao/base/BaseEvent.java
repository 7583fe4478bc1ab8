// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

/** Event constants for EventBusUtils.post(event, tag); the payload is stored on the (shared) constant. */
public class BaseEvent {
    public enum CommonEvent {
        REFRESH;
        private Object object;

        public Object getObject() { return object; }

        public void setObject(Object object) { this.object = object; }
    }

    public enum ActionEvent {
        CALL_BACK, CHANGE, SUCCESS;
        private Object object;

        public Object getObject() { return object; }

        public void setObject(Object object) { this.object = object; }
    }
}
