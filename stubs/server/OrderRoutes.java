/*
 * Part of the shop server stand-in (see ShopServer): the endpoints of jobs G and H: orders, payment, after-sales.
 *
 * An order ("orders") is made from the goods and prices the stand-in holds: each line's spec (stgoodsId) is
 * looked up in the goods' "specs"; the tax is price x taxRate a unit; goods with postage > 0 are carried for
 * freight, charged by the address's tiers (firstAmount, replenishAmount, overAmount) as the app computes it;
 * a coupon ("userCoupons", the user's own, unused, withAmount reached) takes its discount off. orderStatus:
 * 0 unpaid, 1 paid (to ship), 2 shipped, 3 done, 4 closed, 5 refunded, 6 cancelled, 7 signed. payType: 1 WeChat,
 * 2 Alipay, 3 balance, 4 balance + WeChat, 5 balance + Alipay. The staff ship an order by setting orderStatus 2
 * and adding "logistics" [{context, ftime}] with "courierCompany" and "courierNumber".
 *
 * An after-sales request ("afterSales", key refundGoodsSid) keeps the app's afterSaleType (1 refund, 2 return,
 * 3 exchange of one line; 4 refund, 5 return of the whole order; 6 refund of a paid order not yet shipped) and
 * moves through refundStatus (refunds: 1 applied, 2 refunded, 3 closed, 4 accepted, 5 refused),
 * refundGoodsStatus (returns: 0 to review, 1 to send back, 2 on its way back, 3 refunded, 4 failed) or
 * refundExchangeStatus (exchanges: 0 to review, 1 to send back, 2 on its way back, ... 4 shipped by the
 * warehouse, 5 done), as the shop's staff move them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.ShopServer.fail;
import static server.ShopServer.find;
import static server.ShopServer.ok;
import static server.ShopServer.pageAnswer;
import static server.ShopServer.where;

/**
 * Handles orders, payment and after-sales against the shared srv.db lists. order/save prices each
 * line from the stored spec, then adds tax and tiered freight and takes off a coupon. Only after
 * every check has passed does it take stock and mark the coupon used, so a request that fails a
 * check changes no stored data. Cancelling gives back both the stock and the coupon, while balance
 * payment moves the order to paid and adds a wallet line and a score line. After-sales requests
 * are created or reopened by apply, which flags the order and its lines through setRefunding, and
 * cancelRefund clears those flags again. New order and request ids are the list's size plus one.
 */
class OrderRoutes {

    static void register(ShopServer s) {
        placing(s);
        paying(s);
        orders(s);
        afterSales(s);
    }

    // ---- G. order placement ----

    static void placing(ShopServer s) {
        s.route("order/save", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject address = find(srv.list("addresses"), "id", r.get("receiveAddressId"));
            if (address == null || !own(address, u)) {
                return saveFail("请设置收货地址");
            }
            JsonArray lines;
            try {
                lines = JsonParser.parseString(r.get("stgoodsEntityListStr")).getAsJsonArray();
            } catch (RuntimeException e) {
                return saveFail("请选择商品");
            }
            if (lines.size() == 0) {
                return saveFail("请选择商品");
            }
            JsonArray orderGoods = new JsonArray();
            BigDecimal goodsSum = BigDecimal.ZERO;
            BigDecimal tax = BigDecimal.ZERO;
            BigDecimal score = BigDecimal.ZERO;
            int carried = 0;
            boolean newcomer = false;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                String stgoodsId = line.get("id").getAsString();
                JsonObject goods = null;
                JsonObject spec = null;
                for (JsonElement g : srv.list("goods")) {
                    JsonObject sp = find(g.getAsJsonObject().getAsJsonArray("specs"), "id", stgoodsId);
                    if (sp != null) {
                        goods = g.getAsJsonObject();
                        spec = sp;
                    }
                }
                int n = Integer.parseInt(line.get("buyCount").getAsString());
                if (spec == null || n < 1) {
                    return saveFail("商品不存在");
                }
                if (spec.get("stock").getAsInt() < n) {
                    return saveFail(goods.get("goodsName").getAsString() + "库存不足");
                }
                BigDecimal price = spec.get("price").getAsBigDecimal();
                // A newcomer goods at the newcomer price that its page showed (GoodsRoutes.price), once a user.
                String goodsId = goods.get("id").getAsString();
                for (JsonObject np : where(srv.list("newPersonGoods"), np -> np.get("goodsId").getAsString().equals(goodsId))) {
                    BigDecimal off = GoodsRoutes.atDiscount(price, np);
                    if (line.has("price") && off.compareTo(line.get("price").getAsBigDecimal()) == 0 && !newcomer && !HomeRoutes.newcomerUsed(srv, u)) {
                        price = off;
                        newcomer = true;
                    }
                }
                goodsSum = goodsSum.add(price.multiply(BigDecimal.valueOf(n)));
                tax = tax.add(price.multiply(num(goods, "taxRate")).setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(n)));
                score = score.add(num(goods, "goodsScore").multiply(BigDecimal.valueOf(n)));
                if (num(goods, "postage").signum() > 0) {
                    carried += n;
                }
                JsonObject og = new JsonObject();
                og.addProperty("orderGoodsId", srv.list("orders").size() * 100 + orderGoods.size() + 1);
                og.add("goodsId", goods.get("id"));
                og.addProperty("stgoodsId", stgoodsId);
                og.add("coverImg", goods.get("goodsImg"));
                og.add("goodsName", goods.get("goodsName"));
                og.add("goodsStandardNames", spec.get("name"));
                og.addProperty("goodsNum", n);
                og.addProperty("goodsPrice", price);
                og.add("offcialPrice", goods.get("offcialPrice"));
                og.add("goodsScore", goods.get("goodsScore"));
                og.addProperty("refundOrderStatus", 0);
                orderGoods.add(og);
            }
            BigDecimal postage = postage(tiers(srv, address), carried);
            BigDecimal couponPrice = null;
            JsonObject coupon = null;
            if (!r.get("couponId").isEmpty()) {
                coupon = find(srv.list("userCoupons"), "id", r.get("couponId"));
                if (coupon == null || !own(coupon, u) || !usable(coupon, goodsSum)) {
                    return saveFail("优惠券不可用");
                }
                couponPrice = num(coupon, "discount");
            }
            BigDecimal total = goodsSum.add(postage).add(tax).subtract(couponPrice == null ? BigDecimal.ZERO : couponPrice);
            if (total.signum() < 0) {
                total = BigDecimal.ZERO;
            }
            // The goods are taken from stock once the order stands, and the coupon is used.
            for (JsonElement e : orderGoods) {
                JsonObject og = e.getAsJsonObject();
                JsonObject spec = spec(srv, og.get("stgoodsId").getAsString());
                spec.addProperty("stock", spec.get("stock").getAsInt() - og.get("goodsNum").getAsInt());
            }
            if (coupon != null) {
                coupon.addProperty("status", "1");
            }
            JsonArray orders = srv.list("orders");
            int id = orders.size() + 1;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
            o.add("userId", u.get("id"));
            o.addProperty("buyerUserId", Integer.parseInt(u.get("id").getAsString()));
            o.addProperty("orderStatus", 0);
            o.addProperty("refundOrderStatus", 0);
            o.addProperty("payType", 0);
            o.addProperty("actualCost", money(goodsSum));
            o.addProperty("postage", money(postage));
            o.addProperty("goodsTax", money(tax));
            o.addProperty("score", score);
            o.addProperty("couponId", coupon == null ? null : r.get("couponId"));
            o.addProperty("couponPrice", couponPrice == null ? null : money(couponPrice));
            o.add("servicePrice", JsonNull.INSTANCE);
            o.addProperty("orderPrice", money(total));
            o.addProperty("totalFee", money(total));
            o.addProperty("refundPrice", money(total.subtract(postage).subtract(tax).max(BigDecimal.ZERO)));
            o.add("receiveAddressId", address.get("id"));
            o.add("receiveAddress", address.has("fullAddressDetail") ? address.get("fullAddressDetail") : new com.google.gson.JsonPrimitive(r.get("receiveAddress")));
            o.add("name", address.get("receiveName"));
            o.add("phone", address.get("receivePhone"));
            o.addProperty("stockId", 2);
            o.addProperty("newcomer", newcomer);
            o.addProperty("createTime", now());
            o.addProperty("payTime", "");
            o.addProperty("deliveryTime", "");
            o.addProperty("outTradeNo", "");
            o.add("orderGoods", orderGoods);
            o.add("logistics", new JsonArray());
            orders.add(o);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("msg", "下单成功");
            out.add("order", orderView(o));
            return out;
        });

        // G2: the user's unused coupons that the goods total reaches.
        s.route("order/getCouponByOrder", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            BigDecimal cost;
            try {
                cost = new BigDecimal(r.get("actualCost").trim());
            } catch (NumberFormatException e) {
                cost = BigDecimal.ZERO;
            }
            final BigDecimal total = cost;
            List<JsonObject> mine = where(srv.list("userCoupons"), c -> own(c, u) && usable(c, total));
            JsonArray data = new JsonArray();
            for (JsonObject c : mine) {
                JsonObject o = c.deepCopy();
                o.addProperty("type", Integer.parseInt(c.get("type").getAsString()));
                data.add(o);
            }
            JsonObject out = ok(data);
            out.addProperty("code", 0);
            return out;
        });
    }

    // ---- G3. payment ----

    static void paying(ShopServer s) {
        s.route("wallet/getWallet", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject data = new JsonObject();
            data.addProperty("balance", balance(u));
            data.addProperty("canWithdraw", u.has("canWithdraw") ? u.get("canWithdraw").getAsDouble() : balance(u));
            data.addProperty("notWithdraw", u.has("notWithdraw") ? u.get("notWithdraw").getAsDouble() : 0.0);
            data.add("advertise", srv.db.has("walletAdverts") ? srv.list("walletAdverts") : new JsonArray());
            return ok(data);
        });

        // Pays an unpaid order of the user's from the balance, after checking the pay password.
        s.route("wallet/balancePay", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject o = find(srv.list("orders"), "orderNo", r.get("orderNo"));
            if (o == null || !own(o, u)) {
                return payAnswer(1, "订单不存在", 0);
            }
            if (o.get("orderStatus").getAsInt() != 0) {
                return payAnswer(1, "订单状态已变更", 0);
            }
            String pwd = u.get("payPwd").getAsString();
            if (pwd.isEmpty()) {
                return payAnswer(1, "请先设置支付密码", 0);
            }
            if (!pwd.equals(r.get("tradersPassword"))) {
                return payAnswer(1, "密码错误", 1);
            }
            BigDecimal fee = o.get("totalFee").getAsBigDecimal();
            BigDecimal balance = BigDecimal.valueOf(balance(u));
            if (balance.compareTo(fee) < 0) {
                return payAnswer(1, "余额不足", 2);
            }
            u.addProperty("balance", money(balance.subtract(fee)));
            paid(o, 3);
            walletRecord(srv, u, "3", "2", fee);
            earn(srv, u, o);
            return payAnswer(0, "支付成功", 0);
        });

        // WeChat Pay and Alipay are outside services: the stand-ins hand out a prepay that nobody pays,
        // so the order stays unpaid (and with payType 4/5 the balance stays untouched).
        s.route("wxpay/wxOrderPrePay", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject o = find(srv.list("orders"), "orderNo", r.get("orderNo"));
            if (o == null || !own(o, u) || o.get("orderStatus").getAsInt() != 0) {
                return payAnswer(1, "订单信息异常", 0);
            }
            prepay(o, u, r.get("payType"), "1");
            JsonObject data = new JsonObject();
            data.addProperty("appid", "YOUR_WX_APP_ID");
            data.addProperty("partnerid", "0000000000");
            data.addProperty("prepayid", "wx" + o.get("orderNo").getAsString());
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "unpaid");
            JsonObject out = ok(data);
            out.addProperty("code", 0);
            return out;
        });

        s.route("alipay/aliOrderPrePay", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject o = find(srv.list("orders"), "orderNo", r.get("orderNo"));
            JsonObject out = new JsonObject();
            if (o == null || !own(o, u) || o.get("orderStatus").getAsInt() != 0) {
                out.addProperty("code", 1);
                out.addProperty("msg", "订单信息异常");
                return out;
            }
            BigDecimal outside = prepay(o, u, r.get("payType"), "2");
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.addProperty("response", "app_id=0&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderNo").getAsString()
                    + "&total_amount=" + outside.toPlainString() + "&sign=unpaid");
            return out;
        });
    }

    // ---- H. orders ----

    static void orders(ShopServer s) {
        s.route("order/getList", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            String status = r.get("status");
            String key = r.get("keywords").trim();
            List<JsonObject> mine = where(srv.list("orders"), o -> own(o, u)
                    && (status.isEmpty() || o.get("orderStatus").getAsString().equals(status))
                    && (key.isEmpty() || matches(o, key)));
            mine.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : mine) {
                JsonObject row = orderView(o);
                row.add("orderGoods", o.get("orderGoods"));
                int n = 0;
                for (JsonElement g : o.getAsJsonArray("orderGoods")) {
                    n += g.getAsJsonObject().get("goodsNum").getAsInt();
                }
                row.addProperty("goodsTotalNum", n);
                rows.add(row);
            }
            return pageAnswer(rows, r);
        });

        s.route("order/getDetails", (srv, r) -> {
            JsonObject o = order(srv, r);
            if (o == null) {
                return fail(1, "订单不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.add("order", orderView(o));
            out.add("orderGoods", o.get("orderGoods"));
            JsonObject address = new JsonObject();
            address.addProperty("id", o.get("receiveAddressId").getAsString());
            address.add("receiveName", o.get("name"));
            address.add("receivePhone", o.get("phone"));
            address.add("fullAddressDetail", o.get("receiveAddress"));
            out.add("address", address);
            JsonArray logistics = o.getAsJsonArray("logistics");
            out.add("courier", logistics.size() == 0 ? JsonNull.INSTANCE : logistics.get(logistics.size() - 1));
            return out;
        });

        s.route("order/cancel", (srv, r) -> {
            JsonObject o = order(srv, r);
            if (o == null || o.get("orderStatus").getAsInt() != 0) {
                return fail(1, "订单不能取消");
            }
            o.addProperty("orderStatus", 6);
            o.addProperty("cause", r.get("cause"));
            o.addProperty("endTime", now());
            // What the order took comes back: the stock and the coupon.
            for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                JsonObject og = e.getAsJsonObject();
                JsonObject spec = spec(srv, og.get("stgoodsId").getAsString());
                spec.addProperty("stock", spec.get("stock").getAsInt() + og.get("goodsNum").getAsInt());
            }
            JsonObject coupon = o.get("couponId").isJsonNull() ? null : find(srv.list("userCoupons"), "id", o.get("couponId").getAsString());
            if (coupon != null) {
                coupon.addProperty("status", "0");
            }
            return message("0", "取消成功");
        });

        s.route("order/updateAddress", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            JsonObject o = order(srv, r);
            // The user's addresses as the address list shows them (with fullAddressDetail).
            JsonObject address = null;
            for (JsonObject a : GoodsRoutes.addressesOf(srv, u)) {
                address = a.get("id").getAsString().equals(r.get("receiveAddressId")) ? a : address;
            }
            if (o == null || o.get("orderStatus").getAsInt() > 1) {
                return message("1", "订单已发货，不能修改地址");
            }
            if (address == null) {
                return message("1", "请选择收货地址");
            }
            o.add("receiveAddressId", address.get("id"));
            o.add("receiveAddress", address.get("fullAddressDetail"));
            o.add("name", address.get("receiveName"));
            o.add("phone", address.get("receivePhone"));
            return message("0", "修改成功");
        });

        s.route("order/confirmReceipt", (srv, r) -> {
            JsonObject o = order(srv, r);
            if (o == null || o.get("orderStatus").getAsInt() != 2) {
                return fail(1, "订单未发货");
            }
            o.addProperty("orderStatus", 3);
            o.addProperty("positiveTime", now());
            // The stand-in never sees a WeChat or Alipay payment go through: such an order earns its score when received.
            if (o.get("payType").getAsInt() != 3) {
                earn(srv, srv.needUser(r), o);
            }
            return message("0", "确认收货成功");
        });

        s.route("kuaidi100/findOrder", (srv, r) -> {
            JsonObject o = order(srv, r);
            if (o == null || o.getAsJsonArray("logistics").size() == 0) {
                return fail(1, "暂无物流信息");
            }
            JsonObject data = new JsonObject();
            data.add("com", o.get("courierCompany"));
            data.add("nu", o.get("courierNumber"));
            JsonArray timeline = new JsonArray();
            JsonArray logistics = o.getAsJsonArray("logistics");
            for (int i = logistics.size() - 1; i >= 0; i--) {
                timeline.add(logistics.get(i));
            }
            data.add("courierDto", timeline);
            return ok(data);
        });
    }

    // ---- H10-H20. after-sales ----

    static void afterSales(ShopServer s) {
        // Whole order: 6 refund before shipping, 4 refund only, 5 return and refund.
        s.route("refund/applyRefund", (srv, r) -> apply(srv, r, null));

        // One line: 1 refund only, 2 return and refund, 3 exchange.
        s.route("refund/onlyRefund", (srv, r) -> {
            JsonObject o = order(srv, r);
            if (o == null) {
                return message("1", "订单不存在");
            }
            JsonObject line = find(o.getAsJsonArray("orderGoods"), "orderGoodsId", r.get("orderGoodsId"));
            if (line == null) {
                return message("1", "商品不存在");
            }
            return apply(srv, r, line);
        });

        s.route("refund/getRefundList", (srv, r) -> {
            JsonObject u = srv.needUser(r);
            List<JsonObject> mine = where(srv.list("afterSales"), a -> own(a, u) && !a.get("cancelled").getAsBoolean());
            mine.sort(Comparator.comparingInt((JsonObject a) -> a.get("refundGoodsSid").getAsInt()).reversed());
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject a : mine) {
                JsonObject row = a.deepCopy();
                // The list groups the app's six types into refund (1), return (2) and exchange (3).
                String t = a.get("afterSaleType").getAsString();
                row.addProperty("afterSaleType", "2".equals(t) || "5".equals(t) ? "2" : "3".equals(t) ? "3" : "1");
                rows.add(row);
            }
            return pageAnswer(rows, r);
        });

        s.route("refund/getDetails", (srv, r) -> {
            JsonObject a = request(srv, r);
            if (a == null) {
                return fail(1, "售后不存在");
            }
            JsonObject o = find(srv.list("orders"), "id", a.get("orderId").getAsString());
            JsonObject data = a.deepCopy();
            // refundType: the channel the money goes back by, the order's payType (1 WeChat .. 5 balance + Alipay).
            data.add("refundType", o.get("payType"));
            data.add("goodsTax", o.get("goodsTax"));
            data.add("postage", o.get("postage"));
            data.addProperty("phone", srv.db.has("servicePhone") ? srv.db.get("servicePhone").getAsString() : "400-000-0000");
            data.add("refundRecordList", a.get("records"));
            return ok(data);
        });

        s.route("refund/getRefundGoodsDetails", (srv, r) -> {
            JsonObject a = request(srv, r);
            if (a == null) {
                return fail(1, "售后不存在");
            }
            JsonObject data = a.deepCopy();
            JsonObject warehouse = srv.db.has("returnAddress") ? srv.db.getAsJsonObject("returnAddress") : null;
            data.addProperty("receiveName", warehouse == null ? "获知仓库" : warehouse.get("receiveName").getAsString());
            data.addProperty("receivePhone", warehouse == null ? "400-000-0000" : warehouse.get("receivePhone").getAsString());
            data.addProperty("receiveAddress", warehouse == null ? "浙江省杭州市获知仓库" : warehouse.get("receiveAddress").getAsString());
            data.addProperty("refundNotice", "请在7天内寄回商品，并填写物流单号");
            data.addProperty("stateMessage", a.get("refundReason").getAsString());
            JsonArray logistics = a.getAsJsonArray("logistics");
            data.add("courier", logistics.size() == 0 ? JsonNull.INSTANCE : logistics.get(logistics.size() - 1));
            return ok(data);
        });

        // H18: the return's shipping details, once the request waits for the goods (state 1).
        s.route("refund/summitRefundGoods", (srv, r) -> {
            JsonObject a = request(srv, r);
            if (a == null) {
                return message("1", "售后不存在");
            }
            String field = "3".equals(a.get("afterSaleType").getAsString()) ? "refundExchangeStatus" : "refundGoodsStatus";
            if (!"1".equals(a.get(field).getAsString())) {
                return message("1", "当前状态不能提交物流信息");
            }
            if (r.get("shipCompany").isEmpty() || r.get("shipNo").isEmpty()) {
                return message("1", "请填写物流信息");
            }
            a.addProperty("shipCompany", r.get("shipCompany"));
            a.addProperty("shipNo", r.get("shipNo"));
            a.addProperty("shipNoImg", r.get("shipNoImg"));
            a.addProperty(field, "2");
            record(a, "买家已寄回商品，" + r.get("shipCompany") + " " + r.get("shipNo"));
            return message("0", "提交成功");
        });

        s.route("refund/cancelRefund", (srv, r) -> {
            JsonObject a = request(srv, r);
            if (a == null || a.get("cancelled").getAsBoolean()) {
                return message("1", "售后不存在");
            }
            a.addProperty("cancelled", true);
            a.addProperty("refundStatus", "3");
            record(a, "买家已撤销申请");
            setRefunding(srv, a, 0);
            return message("0", "撤销成功");
        });
    }

    /** A new after-sales request, or the re-submission of one that is still open. */
    private static Object apply(ShopServer srv, ShopServer.Req r, JsonObject line) {
        JsonObject u = srv.needUser(r);
        JsonObject o = order(srv, r);
        if (o == null) {
            return message("1", "订单不存在");
        }
        String type = r.get("afterSaleType");
        int status = o.get("orderStatus").getAsInt();
        boolean beforeShipping = "6".equals(type);
        if (beforeShipping ? status != 1 : status != 2 && status != 3 && status != 7) {
            return message("1", "当前订单状态不能申请售后");
        }
        if (r.get("refundReason").isEmpty()) {
            return message("1", "请选择原因");
        }
        int count = line == null ? 1 : r.getInt("refundCount", line.get("goodsNum").getAsInt());
        if (line != null && (count < 1 || count > line.get("goodsNum").getAsInt())) {
            return message("1", "退款件数不能高于购买数量");
        }
        BigDecimal price = BigDecimal.ZERO;
        if (!"3".equals(type)) {
            BigDecimal most = line == null ? o.get("totalFee").getAsBigDecimal()
                    : line.get("goodsPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
            try {
                price = new BigDecimal(r.get("refundPrice").trim());
            } catch (NumberFormatException e) {
                return message("1", "请输入退款金额");
            }
            if (price.signum() < 0 || price.compareTo(most) > 0) {
                return message("1", "超过最大金额");
            }
        }
        String lineId = line == null ? "0" : line.get("orderGoodsId").getAsString();
        JsonObject a = null;
        for (JsonObject open : where(srv.list("afterSales"), x -> !x.get("cancelled").getAsBoolean()
                && x.get("orderId").getAsString().equals(o.get("id").getAsString()))) {
            if (open.get("orderGoodsId").getAsString().equals(lineId) || "0".equals(lineId)
                    || "0".equals(open.get("orderGoodsId").getAsString())) {
                if (!open.get("orderGoodsId").getAsString().equals(lineId) || finished(open)) {
                    return message("1", "已申请售后");
                }
                a = open;
            }
        }
        boolean again = a != null;
        if (a == null) {
            a = new JsonObject();
            a.addProperty("refundGoodsSid", srv.list("afterSales").size() + 1);
            a.add("userId", u.get("id"));
            a.add("orderId", o.get("id"));
            a.add("orderNo", o.get("orderNo"));
            a.addProperty("orderGoodsId", Integer.parseInt(lineId));
            JsonObject first = line != null ? line : o.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
            a.add("goodsId", first.get("goodsId"));
            a.add("goodsImg", first.get("coverImg"));
            a.add("goodsName", first.get("goodsName"));
            a.add("goodsNum", line != null ? line.get("goodsNum") : new com.google.gson.JsonPrimitive(total(o)));
            a.addProperty("createTime", now());
            a.addProperty("cancelled", false);
            a.add("records", new JsonArray());
            a.add("logistics", new JsonArray());
            srv.list("afterSales").add(a);
        }
        a.addProperty("afterSaleType", type);
        a.addProperty("refundPrice", price);
        a.addProperty("refundCount", count);
        a.addProperty("refundReason", r.get("refundReason"));
        a.addProperty("refundInfo", r.get("refundInfo"));
        a.addProperty("refundImgIds", r.get("refundImgIds"));
        a.addProperty("name", r.get("name"));
        a.addProperty("phone", r.get("phone"));
        a.addProperty("refundAddressId", r.get("refundAddressId"));
        a.addProperty("refundAddress", r.get("refundAddress"));
        a.addProperty("orderStatus", status);
        a.addProperty("refundStatus", "1");
        a.addProperty("refundGoodsStatus", "0");
        a.addProperty("refundExchangeStatus", "0");
        record(a, again ? "买家重新提交了申请" : "买家提交了申请");
        setRefunding(srv, a, 1);
        return message("0", again ? "重新提交成功" : "申请成功");
    }

    private static boolean finished(JsonObject a) {
        return "2".equals(a.get("refundStatus").getAsString()) || "3".equals(a.get("refundGoodsStatus").getAsString())
                || "5".equals(a.get("refundExchangeStatus").getAsString());
    }

    /** Marks the order (and the line) as in after-sales (1) or not (0). */
    private static void setRefunding(ShopServer srv, JsonObject a, int v) {
        JsonObject o = find(srv.list("orders"), "id", a.get("orderId").getAsString());
        o.addProperty("refundOrderStatus", v);
        for (JsonElement e : o.getAsJsonArray("orderGoods")) {
            JsonObject og = e.getAsJsonObject();
            if (a.get("orderGoodsId").getAsInt() == 0 || og.get("orderGoodsId").getAsInt() == a.get("orderGoodsId").getAsInt()) {
                og.addProperty("refundOrderStatus", v);
            }
        }
    }

    private static void record(JsonObject a, String desc) {
        JsonObject rec = new JsonObject();
        rec.addProperty("recordDesc", desc);
        rec.addProperty("recordTime", now());
        a.getAsJsonArray("records").add(rec);
    }

    // ---- helpers ----

    /** The user's order named by the request's orderId (needs a logged-in user). */
    private static JsonObject order(ShopServer srv, ShopServer.Req r) {
        JsonObject u = srv.needUser(r);
        JsonObject o = find(srv.list("orders"), "id", r.get("orderId"));
        return o != null && own(o, u) ? o : null;
    }

    /** The user's after-sales request named by refundGoodsSid. */
    private static JsonObject request(ShopServer srv, ShopServer.Req r) {
        JsonObject u = srv.needUser(r);
        JsonObject a = find(srv.list("afterSales"), "refundGoodsSid", r.get("refundGoodsSid"));
        return a != null && own(a, u) ? a : null;
    }

    /** The order as the app's order beans read it (without the stand-in's own bookkeeping). */
    private static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("orderGoods");
        v.remove("logistics");
        v.remove("userId");
        return v;
    }

    private static boolean own(JsonObject row, JsonObject user) {
        return row.has("userId") && row.get("userId").getAsString().equals(user.get("id").getAsString());
    }

    private static boolean matches(JsonObject o, String key) {
        if (o.get("orderNo").getAsString().contains(key)) {
            return true;
        }
        for (JsonElement g : o.getAsJsonArray("orderGoods")) {
            if (g.getAsJsonObject().get("goodsName").getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** A coupon of the user's that is unused, not expired and whose threshold the goods total reaches. */
    private static boolean usable(JsonObject c, BigDecimal goodsSum) {
        if (!"0".equals(c.get("status").getAsString())) {
            return false;
        }
        if (c.has("validEndTime") && !c.get("validEndTime").getAsString().isEmpty()
                && c.get("validEndTime").getAsString().compareTo(now()) < 0) {
            return false;
        }
        return num(c, "withAmount").compareTo(goodsSum) <= 0;
    }

    /** The freight tiers of the address: its own, else those of its province in "freight", else the default row. */
    private static JsonObject tiers(ShopServer srv, JsonObject address) {
        if (address.has("firstAmount") || !srv.db.has("freight")) {
            return address;
        }
        String province = address.has("addressProvince") ? address.get("addressProvince").getAsString() : "";
        JsonObject t = find(srv.list("freight"), "province", province);
        t = t != null ? t : find(srv.list("freight"), "province", "");
        return t != null ? t : address;
    }

    /** Freight for n carried units by the address's tiers, as SubmitOrderActivity reckons it. */
    private static BigDecimal postage(JsonObject address, int n) {
        BigDecimal first = num(address, "firstAmount");
        BigDecimal more = num(address, "replenishAmount");
        BigDecimal over = num(address, "overAmount");
        if (n <= 0) {
            return BigDecimal.ZERO;
        }
        if (n == 1) {
            return first;
        }
        if (n <= 4) {
            return first.add(more.multiply(BigDecimal.valueOf(n - 1)));
        }
        return first.add(more.multiply(BigDecimal.valueOf(3))).add(over.multiply(BigDecimal.valueOf(n - 4)));
    }

    private static JsonObject spec(ShopServer srv, String stgoodsId) {
        for (JsonElement g : srv.list("goods")) {
            JsonObject sp = find(g.getAsJsonObject().getAsJsonArray("specs"), "id", stgoodsId);
            if (sp != null) {
                return sp;
            }
        }
        return null;
    }

    private static int total(JsonObject o) {
        int n = 0;
        for (JsonElement g : o.getAsJsonArray("orderGoods")) {
            n += g.getAsJsonObject().get("goodsNum").getAsInt();
        }
        return n;
    }

    /**
     * Keeps on the order the prepay handed to an outside channel ("prepay": payType, outsideFee) and returns what
     * the channel is asked for: the whole fee, or with payType 4/5 (balance + WeChat/Alipay) what the balance
     * leaves. The balance part is taken only when the channel pays the rest, which no stand-in does.
     */
    private static BigDecimal prepay(JsonObject o, JsonObject u, String payType, String plain) {
        String type = payType == null || payType.isEmpty() ? plain : payType;
        BigDecimal fee = o.get("totalFee").getAsBigDecimal();
        BigDecimal outside = type.equals("4") || type.equals("5")
                ? money(fee.subtract(BigDecimal.valueOf(balance(u)).min(fee))) : money(fee);
        JsonObject p = new JsonObject();
        p.addProperty("payType", Integer.parseInt(type));
        p.addProperty("outsideFee", outside.toPlainString());
        o.add("prepay", p);
        return outside;
    }

    private static void paid(JsonObject o, int payType) {
        o.addProperty("orderStatus", 1);
        o.addProperty("payType", payType);
        o.addProperty("payTime", now());
        o.addProperty("outTradeNo", "PAY" + o.get("orderNo").getAsString());
    }

    /** The order's score as the score list shows a purchase (VipRoutes): 02_BUY_ORDER with its goods. */
    private static void earn(ShopServer srv, JsonObject u, JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("orderGoods")) {
            JsonObject og = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.add("goodsImg", og.get("coverImg"));
            g.add("goodsName", og.get("goodsName"));
            g.add("goodsScore", og.get("goodsScore"));
            goods.add(g);
        }
        VipRoutes.addScore(srv, u, "02_BUY_ORDER", "购买商品", o.get("score").getAsString(), o.get("orderNo").getAsString(), goods);
    }

    /** A line of the user's wallet details (purpose 3 expense / 2 income; purposeCase 2 goods or refund). */
    private static void walletRecord(ShopServer srv, JsonObject u, String purpose, String purposeCase, BigDecimal price) {
        if (!srv.db.has("walletDetails")) {
            srv.db.add("walletDetails", new JsonArray());
        }
        JsonObject rec = new JsonObject();
        rec.add("userId", u.get("id"));
        rec.addProperty("purpose", purpose);
        rec.addProperty("purposeCase", purposeCase);
        rec.addProperty("price", money(price).toPlainString());
        rec.addProperty("time", now());
        srv.list("walletDetails").add(rec);
    }

    private static double balance(JsonObject u) {
        return u.has("balance") ? u.get("balance").getAsDouble() : 0.0;
    }

    private static BigDecimal num(JsonObject o, String field) {
        if (!o.has(field) || o.get(field).isJsonNull() || o.get(field).getAsString().trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(o.get(field).getAsString().trim());
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject saveFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject payAnswer(int code, String msg, int flg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("flg", flg);
        return o;
    }

    /** {code, msg}: BaseBean reads code as a String, BackOrderBean as an int; a number suits both. */
    private static JsonObject message(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", Integer.parseInt(code));
        o.addProperty("msg", msg);
        return o;
    }
}
