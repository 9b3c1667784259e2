// Stand-in for Forge 47's event bus: base of all events, with cancellation.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here; Forge throws UnsupportedOperationException for an event not
     * marked cancelable.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
