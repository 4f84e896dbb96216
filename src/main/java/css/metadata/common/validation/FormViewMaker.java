package css.metadata.common.validation;

import css.core.util.CssLogger;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import pnm.config.configwindow.XWindow;

/**
 * Makes the form view of a window's table: a frame that shows one row at a time. A subclass
 * adds the fields to the builder and builds the screen in initialize().
 */
public abstract class FormViewMaker
{
    /**
     * Logger for this class.
     */
    private static final CssLogger LOG = CssLogger.getCssLogger(FormViewMaker.class);

    /** Title of the form view. */
    protected String m_title;

    /** Frame of the form view. */
    protected JFrame m_window;

    /** The window whose table the form view shows. */
    protected XWindow m_xwindow;

    /** Builder of the form view's screen. */
    protected FormGuiBuilder m_gui;

    /**
     * Adds the fields to m_gui and builds the screen in m_window.
     */
    public abstract void initialize();

    /**
     * The host's call when the form view button is pressed: makes the frame and shows it.
     *
     * @param p_oWindow the window whose table the form view shows
     */
    public void makeFormView(XWindow p_oWindow)
    {
        LOG.enter("makeFormView", new Object[] {p_oWindow});
        m_xwindow = p_oWindow;
        m_window = new JFrame();
        // Closing disposes of this frame only; the rest of the application keeps running.
        m_window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // A new builder for each call, so controls from an earlier form view are not added again.
        m_gui = new FormGuiBuilder();
        // The subclass uses m_xwindow, m_window and m_gui, so they are set first. The frame is
        // shown only after its screen is built.
        initialize();
        m_window.setVisible(true);
        LOG.exit("makeFormView");
    }
}
