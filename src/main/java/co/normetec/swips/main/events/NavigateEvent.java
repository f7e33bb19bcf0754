/*
 * Carries the Class of the activity to navigate to, set once through the constructor and read back
 * by its getter.
 */
package co.normetec.swips.main.events;

public class NavigateEvent {

    Class destinationActivityClass;

    public NavigateEvent(Class destinationActivityClass){
        this.destinationActivityClass = destinationActivityClass;
    }

    public Class getDestinationActivityClass(){
        return destinationActivityClass;
    }
}
