package theme;

/** Whether the menu sheet is shown. */
public enum MenuStates { open, closed }
