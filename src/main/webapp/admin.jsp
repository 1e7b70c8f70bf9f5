<%@ page contentType="text/html; charset=UTF-8" import="javax.naming.InitialContext,ejb.order.*" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- AdminSession through its local home: ?command=<operation> with customerId, password, name, age, orderId, productId, price --%>
<%
  String command = request.getParameter("command");
  String customerId = request.getParameter("customerId");
  String orderId = request.getParameter("orderId");
  String productId = request.getParameter("productId");
  String name = request.getParameter("name");
  Object result = "OK";
  try {
    LocalAdminSession admin = ((LocalAdminSessionHome) new InitialContext().lookup("java:comp/env/ejb/AdminSession")).create();
    int age = Integer.parseInt(request.getParameter("age") == null ? "0" : request.getParameter("age"));
    int price = Integer.parseInt(request.getParameter("price") == null ? "0" : request.getParameter("price"));
    if ("addCustomer".equals(command)) admin.addCustomer(customerId, request.getParameter("password"), name, age);
    else if ("updateCustomer".equals(command)) admin.updateCustomer(customerId, request.getParameter("password"), name, age);
    else if ("deleteCustomer".equals(command)) admin.deleteCustomer(customerId);
    else if ("getAllCustomers".equals(command)) result = admin.getAllCustomers();
    else if ("addProduct".equals(command)) admin.addProduct(name, price);
    else if ("updateProduct".equals(command)) admin.updateProduct(productId, name, price);
    else if ("deleteProduct".equals(command)) admin.deleteProduct(productId);
    else if ("getAllProducts".equals(command)) result = admin.getAllProducts();
    else if ("getOrder".equals(command)) result = admin.getOrder(customerId, orderId);
    else if ("deleteOrderByCustomer".equals(command)) admin.deleteOrderByCustomer(customerId, orderId);
    else if ("deleteAllOrdersByCustomer".equals(command)) admin.deleteAllOrdersByCustomer(customerId);
    else result = "unknown command: " + command;
  } catch (Exception e) {
    result = e.getMessage();
  }
%>
<html><body><c:out value="<%= result %>"/></body></html>
