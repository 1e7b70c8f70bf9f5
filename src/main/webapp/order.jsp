<%@ page contentType="text/html; charset=UTF-8" import="java.util.ArrayList,util.OrderedLineItem" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- javabean.CustomerOrder: ?command=<operation> with customerId, orderId, productId and quantity (repeated), shippingAddress, billingAddress --%>
<jsp:useBean id="order" class="javabean.CustomerOrder"/>
<jsp:setProperty name="order" property="*"/>
<%
  String command = request.getParameter("command");
  Object result = "OK";
  try {
    ArrayList items = new ArrayList();
    for (int i = 0; order.getProductId() != null && i < order.getProductId().length; i++)
      items.add(new OrderedLineItem(order.getProductId()[i], order.getQuantity()[i]));
    if ("createOrder".equals(command)) order.createOrder(items, order.getShippingAddress(), order.getBillingAddress());
    else if ("updateOrder".equals(command)) order.updateOrder(order.getOrderId(), items, order.getShippingAddress(), order.getBillingAddress());
    else if ("dropOrder".equals(command)) order.dropOrder(order.getOrderId());
    else if ("dropAllOrders".equals(command)) order.dropAllOrders();
    else if ("getAllOrders".equals(command)) result = order.getAllOrders();
    else if ("getOrder".equals(command)) result = order.getOrder(order.getOrderId());
    else if ("getAllProducts".equals(command)) result = order.getAllProducts();
    else result = "unknown command: " + command;
  } catch (Exception e) {
    result = e.getMessage();
  }
%>
<html><body><c:out value="<%= result %>"/></body></html>
