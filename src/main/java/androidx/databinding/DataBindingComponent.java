package androidx.databinding;

/** The data-binding compiler would generate this; no binding adapters here, so it is empty. */
public interface DataBindingComponent {
}
