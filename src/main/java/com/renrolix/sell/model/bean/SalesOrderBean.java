/*
 * Mirrors an after-sales summary reply: the response wrapper holds a functions wrapper, whose list
 * pairs each function's name with an int count. The key after_sales_function appears at two
 * levels, once as the list and once as the object inside each list element. The element class
 * AfterSalesFunctionBeanX and the inner AfterSalesFunctionBean therefore both map a field of that
 * name.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.after.sales.complex.
 */
public class SalesOrderBean {

    private AfterSalesComplexResponseBean after_sales_complex_response;

    public AfterSalesComplexResponseBean getAfter_sales_complex_response() {
        return after_sales_complex_response;
    }

    public static class AfterSalesComplexResponseBean {

        private AfterSalesFunctionsBean after_sales_functions;

        public AfterSalesFunctionsBean getAfter_sales_functions() {
            return after_sales_functions;
        }

        public static class AfterSalesFunctionsBean {

            private List<AfterSalesFunctionBeanX> after_sales_function;

            public List<AfterSalesFunctionBeanX> getAfter_sales_function() {
                return after_sales_function;
            }

            public static class AfterSalesFunctionBeanX {

                private AfterSalesFunctionBean after_sales_function;
                /**
                 * An int, so an absent key leaves 0 rather than null, and callers cannot tell a
                 * missing count from a real zero.
                 */
                private int count;

                public AfterSalesFunctionBean getAfter_sales_function() {
                    return after_sales_function;
                }

                public int getCount() {
                    return count;
                }

                public static class AfterSalesFunctionBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
