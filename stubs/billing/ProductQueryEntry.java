// Stand-in for the billing library's product entry of a product details query (id and type).
package billing;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.Objects;

public final class ProductQueryEntry {
    public final String productId;
    public final String productType;

    public ProductQueryEntry(m3_2 builder) {
        productId = Objects.toString(builder.n, null);
        productType = Objects.toString(builder.t, null);
        if (productId == null) throw new IllegalArgumentException("Product id must be provided.");
        if (productType == null) throw new IllegalArgumentException("Product type must be provided.");
    }
}
