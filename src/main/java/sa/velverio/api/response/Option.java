package sa.velverio.api.response;

import java.io.Serializable;

// Option of a product (items.ProductItem); no field is read.
public class Option implements Serializable {
}
