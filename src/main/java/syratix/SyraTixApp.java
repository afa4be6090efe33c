package syratix;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application: it launches the framework, which calls startup() on the
 * event dispatch thread.
 */
public class SyraTixApp extends SingleFrameApplication {

    /**
     * At startup the main frame of the application is created and shown.
     */
    @Override
    protected void startup() {
        show(new SyraTixView(this));
    }

    /**
     * Returns the running instance, as SyraTixView needs it for its main frame and about box.
     */
    public static SyraTixApp getApplication() {
        return Application.getInstance(SyraTixApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(SyraTixApp.class, args);
    }
}
