package androidx.appcompat.widget;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a screen's root view (b) and the views bound from it (c..h). The 7-argument form binds
 * activity_launch: c agree box, d policy text, e agree-policy row, f continue button, g icon,
 * h title. The 8-argument form is positional: c..h are arguments 2..7.
 */
public final class i4_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int kind;

    public i4_2(Object root, Object agree, Object agreePolicy, Object continueButton, Object icon,
            Object policy, Object title) {
        this.b = root;
        this.c = agree;
        this.d = policy;
        this.e = agreePolicy;
        this.f = continueButton;
        this.g = icon;
        this.h = title;
        this.kind = 0;
    }

    public i4_2(Object root, Object c, Object d, Object e, Object f, Object g, Object h, int kind) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.kind = kind;
    }

    /** The root view. */
    public View g() {
        return (View) b;
    }

    /** The held objects that are instances of type. */
    public Set h(Class type) {
        Set found = new LinkedHashSet();
        for (Object value : new Object[] {b, c, d, e, f, g, h}) {
            if (type.isInstance(value)) {
                found.add(value);
            }
        }
        return found;
    }
}
