/*
 * Plain class whose void method Navigator is marked @Inject and has an empty body.
 */
package co.normetec.swips.navigation;

import javax.inject.Inject;

public class Navigator {
    @Inject
    public void Navigator(){
    }
}
