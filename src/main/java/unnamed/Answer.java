package unnamed;

/**
 * One answer of a question step, as listed on the screen.
 */
public final class Answer {
    public final String text;

    public Answer(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
