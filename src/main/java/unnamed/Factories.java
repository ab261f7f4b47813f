/*
 * Interface whose shared DEFAULT constant is a DefaultFactories built when the interface is
 * initialized.
 */
package unnamed;

public interface Factories {

    public static final Factories DEFAULT = new DefaultFactories();

}
