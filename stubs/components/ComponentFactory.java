// Stand-in for Firebase components' ComponentFactory: makes a component from the container.
package components;

import androidx.appcompat.widget.i4_2;

public interface ComponentFactory {
    Object createComponent(i4_2 container);
}
