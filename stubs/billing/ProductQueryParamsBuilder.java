// Stand-in for the billing library's product details query builder (holds the product list).
package billing;

import java.util.List;

public final class ProductQueryParamsBuilder {
    public List<ProductQueryEntry> productList;
}
