package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/**
 * Collection helpers.
 */
public final class c_2 {
    private c_2() {
    }

    /** The children of group, in order, as a sequence. */
    public static Sequence<View> k(final ViewGroup group) {
        return new Sequence<View>() {
            @Override
            public Iterator<View> iterator() {
                return new Iterator<View>() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < group.getChildCount();
                    }

                    @Override
                    public View next() {
                        View child = group.getChildAt(index++);
                        if (child == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return child;
                    }
                };
            }
        };
    }

    /** Thrown by indexed loops whose index ran past Integer.MAX_VALUE. */
    public static void F() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The first index at which needle occurs in haystack, or -1. */
    public static int p(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A list holding the one element. */
    public static List r(Object element) {
        return Collections.singletonList(element);
    }
}
