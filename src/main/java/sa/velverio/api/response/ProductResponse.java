package sa.velverio.api.response;

import java.io.Serializable;

// Passed between the sign-in screens as an extra; no field is read.
public class ProductResponse implements Serializable {
}
