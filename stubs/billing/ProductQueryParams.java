// Stand-in for the billing library's product details query parameters.
package billing;

import java.util.List;

import params.StringAccumulator;

public final class ProductQueryParams {
    public final List<ProductQueryEntry> productList;

    public ProductQueryParams(StringAccumulator builder) {
        this.productList = builder.productList;
    }
}
