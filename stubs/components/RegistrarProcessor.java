// Stand-in for Firebase components' ComponentRegistrarProcessor: the components a registrar offers.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List getComponents(ComponentRegistrar registrar);
}
