package theme.typany.com.themepkg.action;

public interface ActionStateListener {
    /**
     * Shows the message and sets the action again
     */
    void reset(String text);
}
