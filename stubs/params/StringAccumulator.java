// Stand-in for the billing library's product details query builder (holds the product list).
package params;

import java.util.List;

import billing.ProductQueryEntry;

public final class StringAccumulator {
    public List<ProductQueryEntry> productList;

    public StringAccumulator(Object unused) {
    }
}
