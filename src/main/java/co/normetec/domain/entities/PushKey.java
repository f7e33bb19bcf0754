/*
 * Wraps one push_key string with a plain getter and setter; null until set.
 */
package co.normetec.domain.entities;

public class PushKey {
    String push_key;

    public String getPush_key() {
        return push_key;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }
}
