<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- user.javabean.UserData: ?command=insertUser|updateUser|isMember|deleteUser with id, name, password --%>
<jsp:useBean id="user" class="user.javabean.UserData"/>
<jsp:setProperty name="user" property="*"/>
<%
  String command = request.getParameter("command");
  Object result = "OK";
  try {
    if ("insertUser".equals(command)) user.insertUser();
    else if ("updateUser".equals(command)) user.updateUser();
    else if ("isMember".equals(command)) result = Boolean.valueOf(user.isMember());
    else if ("deleteUser".equals(command)) user.deleteUser();
    else result = "unknown command: " + command;
  } catch (Exception e) {
    result = e.getMessage();
  }
%>
<html><body><c:out value="<%= result %>"/></body></html>
